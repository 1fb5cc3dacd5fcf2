package ads.sdk.api;

public class AdError2 {
    private final String message;
    private final String code;

    public AdError2(String message, String code) {
        this.message = message;
        this.code = code;
    }

    public String getMessage() {
        return message;
    }
}
