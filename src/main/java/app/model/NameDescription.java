/*
 * Pairs a name with a description in public fields, which BaseModel's toString turns into JSON.
 */
package app.model;

public class NameDescription extends BaseModel {

    public String name;

    public String description;


}
