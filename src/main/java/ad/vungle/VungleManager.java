package ad.vungle;

import com.vungle.warren.Vungle;

/**
 * Starts the Vungle SDK again after it reported itself uninitialized.
 */
public class VungleManager {
    private static final VungleManager instance = new VungleManager();

    public static VungleManager getInstance() {
        return instance;
    }

    public void reinitialize() {
        Vungle.init();
    }
}
