package de.belladex.magicalchemist;

/**
 * The player's choice about ad personalisation. The choice itself lives in GameData.consent,
 * which the settings save and load, so it survives restarts.
 */
public final class AccountManager {

    /** Saved by name (GameData), so the names must stay as they are. */
    public enum AccountState {
        NOT_SET, PERSONALIZED, NON_PERSONALIZED
    }

    /**
     * Reads the settings on every call and caches nothing, so a loaded or changed setting shows at
     * once.
     */
    public AccountState getState() {
        return Game2.getInstance().settings.consent;
    }

    /** Same as getState. */
    public AccountState getConsent() {
        return getState();
    }

    public void setConsent(AccountState state) {
        Game2.getInstance().settings.consent = state;
    }

    /** The choice matters only while ads are shown, that is without the ad-free product. */
    public boolean isConsentRequired() {
        // Read on every call, so owning the ad-free product turns this off at once.
        return !Game2.getInstance().settings.styles.isOwned(StyleManager.ProductId.ADFREE);
    }
}
