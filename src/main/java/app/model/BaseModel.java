/*
 * Gives every subclass a toString that returns its JSON form through the shared AppConfig.gson.
 */
package app.model;

import app.config.AppConfig;

public class BaseModel {

    @Override
    public String toString() {
        return AppConfig.gson.toJson(this);
    }
}
