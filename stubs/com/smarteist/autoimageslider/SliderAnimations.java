// Stand-in for the autoimageslider library: the page change animation.
package com.smarteist.autoimageslider;

public enum SliderAnimations { SIMPLETRANSFORMATION }
