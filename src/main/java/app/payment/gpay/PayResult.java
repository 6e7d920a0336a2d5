package app.payment.gpay;

/**
 * The outcome of a Google Play purchase after the server's verify, posted on GPAY_RESULT.
 */
public class PayResult {
    private final boolean success;
    private final String message;

    public PayResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
