/*
 * Analytics callbacks that take a Context: an event ID alone, an ID with a label, or an ID with a
 * string map and an integer duration.
 */
package app.event;

import android.content.Context;

import java.util.Map;

public interface EventListener {
    void onEvent(Context context, String eventID);

    void onEvent(Context context, String eventID, String label);

    void onEventValue(Context context, String eventID, Map<String, String> map, int duration);
}
