/*
 * A plain settings holder: six boolean toggles that all start enabled, plus two integer limits.
 * The getters of the two integers clamp on every read, while the setters store any value
 * unchecked.
 */
package com.garbeto.zzoporechest.config;

public class ModConfig {

    private boolean enableParticles = true;
    private boolean enableAnimations = true;
    private boolean enableSounds = true;
    private boolean enableActionBar = true;
    private boolean enableLootReveal = true;
    private boolean enableAncientDebrisEffects = true;
    /**
     * Stored as given by the setter; the getter below clamps it on each read, so this default of
     * 30 is returned unchanged.
     */
    private int openingDuration = 30;
    private int maxParticleCount = 50;

    public boolean isEnableParticles() {
        return enableParticles;
    }

    public void setEnableParticles(boolean enableParticles) {
        this.enableParticles = enableParticles;
    }

    public boolean isEnableAnimations() {
        return enableAnimations;
    }

    public void setEnableAnimations(boolean enableAnimations) {
        this.enableAnimations = enableAnimations;
    }

    public boolean isEnableSounds() {
        return enableSounds;
    }

    public void setEnableSounds(boolean enableSounds) {
        this.enableSounds = enableSounds;
    }

    public boolean isEnableActionBar() {
        return enableActionBar;
    }

    public void setEnableActionBar(boolean enableActionBar) {
        this.enableActionBar = enableActionBar;
    }

    public boolean isEnableLootReveal() {
        return enableLootReveal;
    }

    public void setEnableLootReveal(boolean enableLootReveal) {
        this.enableLootReveal = enableLootReveal;
    }

    public boolean isEnableAncientDebrisEffects() {
        return enableAncientDebrisEffects;
    }

    public void setEnableAncientDebrisEffects(boolean enableAncientDebrisEffects) {
        this.enableAncientDebrisEffects = enableAncientDebrisEffects;
    }

    public int getOpeningDuration() {
        // Clamps to the range 10 to 200 without changing the stored field: a stored 5 reads as 10,
        // a stored 500 reads as 200, and a stored 30 reads as 30.
        return Math.max(10, Math.min(200, openingDuration));
    }

    public void setOpeningDuration(int openingDuration) {
        this.openingDuration = openingDuration;
    }

    public int getMaxParticleCount() {
        // Clamps to the range 5 to 300 in the same way: a stored 0 reads as 5, a stored 1000 reads
        // as 300, and the default 50 passes through unchanged.
        return Math.max(5, Math.min(300, maxParticleCount));
    }

    public void setMaxParticleCount(int maxParticleCount) {
        this.maxParticleCount = maxParticleCount;
    }
}
