/*
 * Static ad and service settings for the game. They hold an analytics key, the billing public key
 * string, one banner entry, and ordered lists of interstitial and video sources. Each source entry
 * names its ad network type and a unit or placement ID for the helper library.
 */
package com.galvotor.counterterror;

import com.doodlemobile.helper.AdsType;
import com.doodlemobile.helper.BannerConfig;
import com.doodlemobile.helper.BannerSize;
import com.doodlemobile.helper.DAdsConfig;

public class Var {
    public static final String FLURRY_ID = "YOUR_FLURRY_API_KEY";
    public static String base64EncodedPublicKey = "XXXXXXXXXXXXXX";

    /**
     * Single banner entry for AdMob at the BANNER size.
     */
    static public final BannerConfig[] bannerConfigs = new BannerConfig[]{
            new BannerConfig(AdsType.Admob, "YOUR_ADMOB_BANNER_UNIT_ID", true, BannerSize.BANNER),
    };

    /**
     * Interstitial sources alternate Facebook and AdMob, with three of each.
     */
    static public final DAdsConfig[] interstitialConfigs = new DAdsConfig[]{
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_1"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_1"),
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_2"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_2"),
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_INTERSTITIAL_PLACEMENT_ID_3"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_INTERSTITIAL_UNIT_ID_3"),
    };

    /**
     * Video sources are three Facebook, three AdMob and one UnityAds entry, which is the only one
     * with a third argument, "rewardedVideo".
     */
    static public final DAdsConfig[] videoConfigs = new DAdsConfig[]{
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID_1"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID_1"),
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID_2"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID_2"),
            new DAdsConfig(AdsType.Facebook, "YOUR_FACEBOOK_VIDEO_PLACEMENT_ID_3"),
            new DAdsConfig(AdsType.UnityAds, "YOUR_UNITY_GAME_ID", "rewardedVideo"),
            new DAdsConfig(AdsType.Admob, "YOUR_ADMOB_VIDEO_UNIT_ID_3"),
    };
}
