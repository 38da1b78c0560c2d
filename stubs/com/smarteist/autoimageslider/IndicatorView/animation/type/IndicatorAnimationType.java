// Stand-in for the autoimageslider library: the page indicator's animation.
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType { NONE, WORM }
