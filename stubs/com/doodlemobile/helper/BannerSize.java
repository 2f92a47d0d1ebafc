// Stands in for the ad helper library, an ad service that is not part of this project.
package com.doodlemobile.helper;

public enum BannerSize {
    BANNER
}
