package ad.strategy;

public class CommonUtils {

    public static String[] copyArray(String[] array) {
        return array == null ? null : array.clone();
    }

    /**
     * A placement id that replaces every requested one, set by the system property
     * "ads.test_placement_id"; null when unset.
     */
    public static String getTestPlacementId() {
        return System.getProperty("ads.test_placement_id");
    }
}
