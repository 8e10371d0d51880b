/*
 * Holds one account's profile in mutable fields, each with a plain getter and setter that do no
 * validation, so any value is stored as given, including null. The toString inherited from
 * BaseModel renders the whole object as JSON through the shared AppConfig.gson instance, so every
 * field here, including the success flag, appears in that output.
 */
package app.model;

public class AccountInfo extends BaseModel {

    private String id;
    private String type;
    /**
     * Defaults to false until setSuccess is called, so a newly constructed instance reads as
     * unsuccessful.
     */
    private boolean success;
    private String avatarUrl;
    private String nickName;
    private String email;
    private String phoneNumber;
    private String firstName;
    private String lastName;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
