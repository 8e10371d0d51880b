/*
 * Holds two public string arrays; unlike its siblings, it lacks BaseModel's JSON toString.
 */
package app.model;

public class StringArrayPair {
    public String[] keys;
    public String[] values;

}
