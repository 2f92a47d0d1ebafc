// Stands in for the ad helper library, an ad service that is not part of this project.
package com.doodlemobile.helper;

public class BannerConfig {
    public final AdsType type;
    public final String id;
    public final boolean show;
    public final BannerSize size;

    public BannerConfig(AdsType type, String id, boolean show, BannerSize size) {
        this.type = type;
        this.id = id;
        this.show = show;
        this.size = size;
    }
}
