/*
 * Integer ids that the data binding library generates for bindable property names. _all is 0, and
 * the other names follow in case-sensitive alphabetical order, numbered 1 to 45. Generated binding
 * classes pass these ids to property-change notifications so a view updates only the bindings for
 * the property that changed, while _all refreshes every binding.
 */
package com.dalberia.whatsticker;

public class BR {
  /**
   * Id 0 stands for every property at once.
   */
  public static final int _all = 0;

  public static final int alpha = 1;

  public static final int baseNavigationItem = 2;

  public static final int buttonText = 3;

  public static final int chevronVisible = 4;

  public static final int colorTint = 5;

  public static final int creator = 6;

  public static final int descriptionString = 7;

  public static final int greenColor = 8;

  public static final int headerString = 9;

  public static final int hideProIndicator = 10;

  public static final int iconDrawable = 11;

  public static final int image = 12;

  public static final int img = 13;

  public static final int insertedText = 14;

  public static final int isMyPack = 15;

  public static final int isMySticker = 16;

  public static final int isPro = 17;

  public static final int item = 18;

  public static final int label = 19;

  public static final int labelTitle = 20;

  public static final int modalTitle = 21;

  public static final int model = 22;

  public static final int notification = 23;

  public static final int offerText = 24;

  public static final int pack = 25;

  public static final int packListItem = 26;

  public static final int percentageText = 27;

  public static final int requirePro = 28;

  public static final int selected = 29;

  public static final int selectedColor = 30;

  public static final int showPinned = 31;

  public static final int showingLoading = 32;

  public static final int showingPercentage = 33;

  public static final int sticker = 34;

  public static final int stringText = 35;

  public static final int tag = 36;

  public static final int text = 37;

  public static final int textOutline = 38;

  public static final int textString = 39;

  public static final int titleText = 40;

  public static final int useGreenColor = 41;

  public static final int useLessHorizontalMargin = 42;

  public static final int userIsNotPro = 43;

  /**
   * Names are case-sensitive, so viewModel and viewmodel are separate properties with different
   * ids; a notification for one does not refresh bindings on the other.
   */
  public static final int viewModel = 44;

  public static final int viewmodel = 45;
}
