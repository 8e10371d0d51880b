// Stand-in for the IronSource ad SDK's offerwall error.
package error;

public class OfferwallError {
    private final String errorMessage;

    public OfferwallError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
