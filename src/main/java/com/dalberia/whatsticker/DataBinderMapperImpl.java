/*
 * Turns Android layout resource ids and root-view tags into binding objects for the app's
 * data-bound layouts. A static table maps each registered R.layout id to a local number from 1 to
 * 110. getDataBinder uses that number to pick a case, checks that the root view's tag equals the
 * one text that case accepts, and constructs the matching binding class, or throws when the tag is
 * missing or different. getLayoutId goes the other way, from tag text back to an R.layout id, and
 * convertBrIdToString turns a bindable-property number into its name. The tables are filled in
 * static initializers and only read afterwards, and collectDependencies returns one further mapper
 * from the library's base adapters package.
 */
package com.dalberia.whatsticker;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalberia.whatsticker.databinding.ActionbarMainLayoutBindingImpl;
import com.dalberia.whatsticker.databinding.AiAvatarModalBindingImpl;
import com.dalberia.whatsticker.databinding.AiFilterChooseImageSourceDialogBindingImpl;
import com.dalberia.whatsticker.databinding.AiFilterItemBindingImpl;
import com.dalberia.whatsticker.databinding.AiFilterPackHorizontalItemBindingImpl;
import com.dalberia.whatsticker.databinding.AiModalSingleSlideBindingImpl;
import com.dalberia.whatsticker.databinding.AnimatedActionBarBindingImpl;
import com.dalberia.whatsticker.databinding.BackgroundRemoverViewBindingImpl;
import com.dalberia.whatsticker.databinding.BaseEmptyExtraPageBindingImpl;
import com.dalberia.whatsticker.databinding.BaseNavigationBarBindingImpl;
import com.dalberia.whatsticker.databinding.BaseNavigationBarCreationHearderItemBindingImpl;
import com.dalberia.whatsticker.databinding.BaseNavigationBarCreationSubItemBindingImpl;
import com.dalberia.whatsticker.databinding.BaseNavigationBarItemBindingImpl;
import com.dalberia.whatsticker.databinding.BaseTopActionBarBindingImpl;
import com.dalberia.whatsticker.databinding.BecomeProBannerBindingImpl;
import com.dalberia.whatsticker.databinding.ChoosePackModalBindingImpl;
import com.dalberia.whatsticker.databinding.ChooseProOptionModalBindingImpl;
import com.dalberia.whatsticker.databinding.CloudPackItemBindingImpl;
import com.dalberia.whatsticker.databinding.ColorsButtonLayoutBindingImpl;
import com.dalberia.whatsticker.databinding.CompleteProfileStepHeaderWithStickerBindingImpl;
import com.dalberia.whatsticker.databinding.CreationTextButtonBorderBindingImpl;
import com.dalberia.whatsticker.databinding.CreatorItemBindingImpl;
import com.dalberia.whatsticker.databinding.CreatorProfileHeaderItemBindingImpl;
import com.dalberia.whatsticker.databinding.CreatorProfileTopDownloadItemBindingImpl;
import com.dalberia.whatsticker.databinding.CropStaticBottomMenuBindingImpl;
import com.dalberia.whatsticker.databinding.DecorateAddTextViewBindingImpl;
import com.dalberia.whatsticker.databinding.DecorateBorderStickerViewBindingImpl;
import com.dalberia.whatsticker.databinding.DecorateStickerBottomItemBindingImpl;
import com.dalberia.whatsticker.databinding.DecorateStickerBottomMenuBindingImpl;
import com.dalberia.whatsticker.databinding.EditProfileImageItemBindingImpl;
import com.dalberia.whatsticker.databinding.EditProfileTextInfoItemBindingImpl;
import com.dalberia.whatsticker.databinding.EmptyExtraPageFragmentBindingImpl;
import com.dalberia.whatsticker.databinding.EmptyListItemBindingImpl;
import com.dalberia.whatsticker.databinding.ExportPackToModalBindingImpl;
import com.dalberia.whatsticker.databinding.FinalizeAiAvatarCurrentImageItemBindingImpl;
import com.dalberia.whatsticker.databinding.FinalizeAiAvatarPackItemsItemBindingImpl;
import com.dalberia.whatsticker.databinding.FollowViewBindingImpl;
import com.dalberia.whatsticker.databinding.FontEmojiItemBindingImpl;
import com.dalberia.whatsticker.databinding.FontsModalBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentAccountSettingsBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentBaseAnimatedCreationBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentBaseStaticCreationBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentChooseAiFilterBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileAddImageBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileAddLinksBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileEmptyBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileEmptyStepBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileFirstStepBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileIntroBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileSecondStepBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCompleteProfileSkippedBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCreateVerificationRequestBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCreatingAiAvatarBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentCropAiAvatarBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentDecorateAnimatedBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentDecorateStaticBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentDeleteProfileBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentEditProfileBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentEmptyBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentFinalizeAiAvatarBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentPackDetailsBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentProfileBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentProfileDetailsBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentRemoveBackgroundBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentRemoveVideoBackgroundBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentRequestVerifiedProfileBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentSplashBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentStickerDetailsBindingImpl;
import com.dalberia.whatsticker.databinding.FragmentTrimVideoBindingImpl;
import com.dalberia.whatsticker.databinding.IconWithTextBindingImpl;
import com.dalberia.whatsticker.databinding.ImageSearchItemBindingImpl;
import com.dalberia.whatsticker.databinding.ImageSearchTappedDialogBindingImpl;
import com.dalberia.whatsticker.databinding.InfoWithIconTitleDescriptionBindingImpl;
import com.dalberia.whatsticker.databinding.LikeViewBindingImpl;
import com.dalberia.whatsticker.databinding.LoadingFragmentBindingImpl;
import com.dalberia.whatsticker.databinding.ModalTitleBackBindingImpl;
import com.dalberia.whatsticker.databinding.ModelWithStatsTopViewBindingImpl;
import com.dalberia.whatsticker.databinding.MyPackItemBindingImpl;
import com.dalberia.whatsticker.databinding.NotificationItemBindingImpl;
import com.dalberia.whatsticker.databinding.OnBoardingPageBindingImpl;
import com.dalberia.whatsticker.databinding.PackSettingsModalBindingImpl;
import com.dalberia.whatsticker.databinding.PaywallOptionButtonBindingImpl;
import com.dalberia.whatsticker.databinding.PickEmoijModalBindingImpl;
import com.dalberia.whatsticker.databinding.ProDetailsModalBindingImpl;
import com.dalberia.whatsticker.databinding.ProfileSettingsModalBindingImpl;
import com.dalberia.whatsticker.databinding.RemoveBackgroundBottomItemBindingImpl;
import com.dalberia.whatsticker.databinding.RemoveBackgroundBottomMenuBindingImpl;
import com.dalberia.whatsticker.databinding.RemoveVideoBackgroundBottomMenuBindingImpl;
import com.dalberia.whatsticker.databinding.RequestConsetOrProDialogBindingImpl;
import com.dalberia.whatsticker.databinding.RequestVerificationItemBindingImpl;
import com.dalberia.whatsticker.databinding.RotationAngleWheelItemBindingImpl;
import com.dalberia.whatsticker.databinding.SearchCreatorItemBindingImpl;
import com.dalberia.whatsticker.databinding.SearchQueryResultFragmentBindingImpl;
import com.dalberia.whatsticker.databinding.SecondaryTopBarBindingImpl;
import com.dalberia.whatsticker.databinding.SettingsItemBindingImpl;
import com.dalberia.whatsticker.databinding.ShareToSocialButtonItemBindingImpl;
import com.dalberia.whatsticker.databinding.SocialAddButtonItemBindingImpl;
import com.dalberia.whatsticker.databinding.SocialLinkItemBindingImpl;
import com.dalberia.whatsticker.databinding.StepCounterViewBindingImpl;
import com.dalberia.whatsticker.databinding.StickerHorizontalItemBindingImpl;
import com.dalberia.whatsticker.databinding.StickerItemBindingImpl;
import com.dalberia.whatsticker.databinding.StickerSettingsModalBindingImpl;
import com.dalberia.whatsticker.databinding.SuggestionTagItemBindingImpl;
import com.dalberia.whatsticker.databinding.TagRemovableChipBindingImpl;
import com.dalberia.whatsticker.databinding.TextCircleButtonBindingImpl;
import com.dalberia.whatsticker.databinding.TextviewWithOutlineBindingImpl;
import com.dalberia.whatsticker.databinding.TitleListHeaderBindingImpl;
import com.dalberia.whatsticker.databinding.TopCreatorsItemBindingImpl;
import com.dalberia.whatsticker.databinding.TrailingLoadingViewBindingImpl;
import com.dalberia.whatsticker.databinding.UserInfoTextViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers three kinds of lookup: layout id plus root view to a binding instance, tag text to
 * layout id, and property number to property name. It keeps no instance state, and every method
 * reads only the static tables in this class, so separate instances give identical answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 and run without gaps. The value 0 is never assigned, because
   * SparseIntArray.get returns 0 for a key it does not hold, and getDataBinder relies on that 0 to
   * tell an unregistered resource id from a registered one.
   */
  private static final int LAYOUT_ACTIONBARMAINLAYOUT = 1;

  /**
   * The numbers follow the alphabetical order of the layout file names. Inserting a layout in the
   * middle shifts every later number. That shift stays inside this class, since the constants are
   * private, but only if the lookup table and both switches are updated together.
   */
  private static final int LAYOUT_AIAVATARMODAL = 2;

  private static final int LAYOUT_AIFILTERCHOOSEIMAGESOURCEDIALOG = 3;

  private static final int LAYOUT_AIFILTERITEM = 4;

  private static final int LAYOUT_AIFILTERPACKHORIZONTALITEM = 5;

  private static final int LAYOUT_AIMODALSINGLESLIDE = 6;

  private static final int LAYOUT_ANIMATEDACTIONBAR = 7;

  private static final int LAYOUT_BACKGROUNDREMOVERVIEW = 8;

  private static final int LAYOUT_BASEEMPTYEXTRAPAGE = 9;

  private static final int LAYOUT_BASENAVIGATIONBAR = 10;

  /**
   * The name keeps the spelling of its layout file, base_navigation_bar_creation_hearder_item. The
   * tag check for this id compares against that exact spelling, so renaming one side without the
   * other sends matching views to the throw.
   */
  private static final int LAYOUT_BASENAVIGATIONBARCREATIONHEARDERITEM = 11;

  private static final int LAYOUT_BASENAVIGATIONBARCREATIONSUBITEM = 12;

  private static final int LAYOUT_BASENAVIGATIONBARITEM = 13;

  private static final int LAYOUT_BASETOPACTIONBAR = 14;

  private static final int LAYOUT_BECOMEPROBANNER = 15;

  private static final int LAYOUT_CHOOSEPACKMODAL = 16;

  private static final int LAYOUT_CHOOSEPROOPTIONMODAL = 17;

  private static final int LAYOUT_CLOUDPACKITEM = 18;

  private static final int LAYOUT_COLORSBUTTONLAYOUT = 19;

  private static final int LAYOUT_COMPLETEPROFILESTEPHEADERWITHSTICKER = 20;

  private static final int LAYOUT_CREATIONTEXTBUTTONBORDER = 21;

  /**
   * Three similar item layouts have separate ids: creator_item (22), search_creator_item (92) and
   * top_creators_item (108). Each has its own tag text and binding class, so a view tagged for one
   * is never accepted as another.
   */
  private static final int LAYOUT_CREATORITEM = 22;

  private static final int LAYOUT_CREATORPROFILEHEADERITEM = 23;

  private static final int LAYOUT_CREATORPROFILETOPDOWNLOADITEM = 24;

  private static final int LAYOUT_CROPSTATICBOTTOMMENU = 25;

  private static final int LAYOUT_DECORATEADDTEXTVIEW = 26;

  private static final int LAYOUT_DECORATEBORDERSTICKERVIEW = 27;

  private static final int LAYOUT_DECORATESTICKERBOTTOMITEM = 28;

  private static final int LAYOUT_DECORATESTICKERBOTTOMMENU = 29;

  private static final int LAYOUT_EDITPROFILEIMAGEITEM = 30;

  private static final int LAYOUT_EDITPROFILETEXTINFOITEM = 31;

  private static final int LAYOUT_EMPTYEXTRAPAGEFRAGMENT = 32;

  private static final int LAYOUT_EMPTYLISTITEM = 33;

  private static final int LAYOUT_EXPORTPACKTOMODAL = 34;

  private static final int LAYOUT_FINALIZEAIAVATARCURRENTIMAGEITEM = 35;

  private static final int LAYOUT_FINALIZEAIAVATARPACKITEMSITEM = 36;

  private static final int LAYOUT_FOLLOWVIEW = 37;

  private static final int LAYOUT_FONTEMOJIITEM = 38;

  private static final int LAYOUT_FONTSMODAL = 39;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 40;

  /**
   * The animated (41) and static (42) creation fragments have separate ids, tags and binding
   * classes; the resource id alone decides which case checks the tag.
   */
  private static final int LAYOUT_FRAGMENTBASEANIMATEDCREATION = 41;

  private static final int LAYOUT_FRAGMENTBASESTATICCREATION = 42;

  private static final int LAYOUT_FRAGMENTCHOOSEAIFILTER = 43;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEADDIMAGE = 44;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEADDLINKS = 45;

  /**
   * This id (46) is separate from LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTYSTEP (47) and
   * LAYOUT_FRAGMENTEMPTY (59). Each has its own R.layout key and expected tag, so a view from one
   * of these similarly named layouts is never accepted for another.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTY = 46;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTYSTEP = 47;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEFIRSTSTEP = 48;

  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO = 49;

  /**
   * Id 50 is the highest value that the first switch in getDataBinder handles. It marks the
   * boundary between the two dispatch blocks.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILESECONDSTEP = 50;

  /**
   * Id 51 is the lowest value handled by the second dispatch block, which getDataBinder enters
   * only when the local id is greater than 50.
   */
  private static final int LAYOUT_FRAGMENTCOMPLETEPROFILESKIPPED = 51;

  private static final int LAYOUT_FRAGMENTCREATEVERIFICATIONREQUEST = 52;

  private static final int LAYOUT_FRAGMENTCREATINGAIAVATAR = 53;

  private static final int LAYOUT_FRAGMENTCROPAIAVATAR = 54;

  private static final int LAYOUT_FRAGMENTDECORATEANIMATED = 55;

  private static final int LAYOUT_FRAGMENTDECORATESTATIC = 56;

  private static final int LAYOUT_FRAGMENTDELETEPROFILE = 57;

  private static final int LAYOUT_FRAGMENTEDITPROFILE = 58;

  /**
   * fragment_empty (59) is handled by the second switch even though its name resembles layouts in
   * the first. Which block dispatches a layout depends only on its number, not on its name.
   */
  private static final int LAYOUT_FRAGMENTEMPTY = 59;

  private static final int LAYOUT_FRAGMENTFINALIZEAIAVATAR = 60;

  private static final int LAYOUT_FRAGMENTPACKDETAILS = 61;

  private static final int LAYOUT_FRAGMENTPROFILE = 62;

  private static final int LAYOUT_FRAGMENTPROFILEDETAILS = 63;

  private static final int LAYOUT_FRAGMENTREMOVEBACKGROUND = 64;

  private static final int LAYOUT_FRAGMENTREMOVEVIDEOBACKGROUND = 65;

  private static final int LAYOUT_FRAGMENTREQUESTVERIFIEDPROFILE = 66;

  private static final int LAYOUT_FRAGMENTSPLASH = 67;

  private static final int LAYOUT_FRAGMENTSTICKERDETAILS = 68;

  private static final int LAYOUT_FRAGMENTTRIMVIDEO = 69;

  private static final int LAYOUT_ICONWITHTEXT = 70;

  private static final int LAYOUT_IMAGESEARCHITEM = 71;

  private static final int LAYOUT_IMAGESEARCHTAPPEDDIALOG = 72;

  private static final int LAYOUT_INFOWITHICONTITLEDESCRIPTION = 73;

  private static final int LAYOUT_LIKEVIEW = 74;

  private static final int LAYOUT_LOADINGFRAGMENT = 75;

  private static final int LAYOUT_MODALTITLEBACK = 76;

  /**
   * The name uses the word model as written in its layout file, model_with_stats_top_view, and the
   * accepted tag text repeats it exactly.
   */
  private static final int LAYOUT_MODELWITHSTATSTOPVIEW = 77;

  private static final int LAYOUT_MYPACKITEM = 78;

  private static final int LAYOUT_NOTIFICATIONITEM = 79;

  private static final int LAYOUT_ONBOARDINGPAGE = 80;

  private static final int LAYOUT_PACKSETTINGSMODAL = 81;

  private static final int LAYOUT_PAYWALLOPTIONBUTTON = 82;

  /**
   * Spelled as its layout file, pick_emoij_modal. The accepted tag is layout/pick_emoij_modal_0,
   * character for character.
   */
  private static final int LAYOUT_PICKEMOIJMODAL = 83;

  private static final int LAYOUT_PRODETAILSMODAL = 84;

  private static final int LAYOUT_PROFILESETTINGSMODAL = 85;

  private static final int LAYOUT_REMOVEBACKGROUNDBOTTOMITEM = 86;

  private static final int LAYOUT_REMOVEBACKGROUNDBOTTOMMENU = 87;

  private static final int LAYOUT_REMOVEVIDEOBACKGROUNDBOTTOMMENU = 88;

  /**
   * Spelled as its layout file, request_conset_or_pro_dialog. Both the tag check and the
   * InnerLayoutIdLookup key use this same spelling.
   */
  private static final int LAYOUT_REQUESTCONSETORPRODIALOG = 89;

  private static final int LAYOUT_REQUESTVERIFICATIONITEM = 90;

  private static final int LAYOUT_ROTATIONANGLEWHEELITEM = 91;

  private static final int LAYOUT_SEARCHCREATORITEM = 92;

  private static final int LAYOUT_SEARCHQUERYRESULTFRAGMENT = 93;

  private static final int LAYOUT_SECONDARYTOPBAR = 94;

  private static final int LAYOUT_SETTINGSITEM = 95;

  private static final int LAYOUT_SHARETOSOCIALBUTTONITEM = 96;

  private static final int LAYOUT_SOCIALADDBUTTONITEM = 97;

  private static final int LAYOUT_SOCIALLINKITEM = 98;

  private static final int LAYOUT_STEPCOUNTERVIEW = 99;

  private static final int LAYOUT_STICKERHORIZONTALITEM = 100;

  private static final int LAYOUT_STICKERITEM = 101;

  private static final int LAYOUT_STICKERSETTINGSMODAL = 102;

  private static final int LAYOUT_SUGGESTIONTAGITEM = 103;

  private static final int LAYOUT_TAGREMOVABLECHIP = 104;

  private static final int LAYOUT_TEXTCIRCLEBUTTON = 105;

  private static final int LAYOUT_TEXTVIEWWITHOUTLINE = 106;

  private static final int LAYOUT_TITLELISTHEADER = 107;

  private static final int LAYOUT_TOPCREATORSITEM = 108;

  private static final int LAYOUT_TRAILINGLOADINGVIEW = 109;

  /**
   * Id 110 is the highest local id. It equals the number of registered layouts and the initial
   * capacity given to both INTERNAL_LAYOUT_ID_LOOKUP and the tag HashMap.
   */
  private static final int LAYOUT_USERINFOTEXTVIEW = 110;

  /**
   * Keys are R.layout resource ids and values are the local ids above. The table is filled once in
   * the static block and only read after that. The 110 is just a starting capacity, sized for the
   * 110 entries put into it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(110);

  static {
    // This is the single point where a resource id becomes the small local id that the switches in
    // getDataBinder work on. Every layout listed here also needs a case in one of those switches
    // and a tag entry in InnerLayoutIdLookup, or its binding cannot be built.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.actionbar_main_layout, LAYOUT_ACTIONBARMAINLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_avatar_modal, LAYOUT_AIAVATARMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_filter_choose_image_source_dialog, LAYOUT_AIFILTERCHOOSEIMAGESOURCEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_filter_item, LAYOUT_AIFILTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_filter_pack_horizontal_item, LAYOUT_AIFILTERPACKHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ai_modal_single_slide, LAYOUT_AIMODALSINGLESLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animated_action_bar, LAYOUT_ANIMATEDACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_remover_view, LAYOUT_BACKGROUNDREMOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_empty_extra_page, LAYOUT_BASEEMPTYEXTRAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_navigation_bar, LAYOUT_BASENAVIGATIONBAR);
    // Every line uses a distinct R.layout constant. A repeated key would make SparseIntArray.put
    // replace the earlier value, leaving the first layout unreachable through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_navigation_bar_creation_hearder_item, LAYOUT_BASENAVIGATIONBARCREATIONHEARDERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_navigation_bar_creation_sub_item, LAYOUT_BASENAVIGATIONBARCREATIONSUBITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_navigation_bar_item, LAYOUT_BASENAVIGATIONBARITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_top_action_bar, LAYOUT_BASETOPACTIONBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.become_pro_banner, LAYOUT_BECOMEPROBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_pack_modal, LAYOUT_CHOOSEPACKMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.choose_pro_option_modal, LAYOUT_CHOOSEPROOPTIONMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cloud_pack_item, LAYOUT_CLOUDPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.colors_button_layout, LAYOUT_COLORSBUTTONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.complete_profile_step_header_with_sticker, LAYOUT_COMPLETEPROFILESTEPHEADERWITHSTICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creation_text_button_border, LAYOUT_CREATIONTEXTBUTTONBORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_item, LAYOUT_CREATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_profile_header_item, LAYOUT_CREATORPROFILEHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.creator_profile_top_download_item, LAYOUT_CREATORPROFILETOPDOWNLOADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.crop_static_bottom_menu, LAYOUT_CROPSTATICBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decorate_add_text_view, LAYOUT_DECORATEADDTEXTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decorate_border_sticker_view, LAYOUT_DECORATEBORDERSTICKERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decorate_sticker_bottom_item, LAYOUT_DECORATESTICKERBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.decorate_sticker_bottom_menu, LAYOUT_DECORATESTICKERBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_image_item, LAYOUT_EDITPROFILEIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.edit_profile_text_info_item, LAYOUT_EDITPROFILETEXTINFOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_extra_page_fragment, LAYOUT_EMPTYEXTRAPAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_list_item, LAYOUT_EMPTYLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.export_pack_to_modal, LAYOUT_EXPORTPACKTOMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finalize_ai_avatar_current_image_item, LAYOUT_FINALIZEAIAVATARCURRENTIMAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.finalize_ai_avatar_pack_items_item, LAYOUT_FINALIZEAIAVATARPACKITEMSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.follow_view, LAYOUT_FOLLOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.font_emoji_item, LAYOUT_FONTEMOJIITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fonts_modal, LAYOUT_FONTSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_animated_creation, LAYOUT_FRAGMENTBASEANIMATEDCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_static_creation, LAYOUT_FRAGMENTBASESTATICCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_choose_ai_filter, LAYOUT_FRAGMENTCHOOSEAIFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_add_image, LAYOUT_FRAGMENTCOMPLETEPROFILEADDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_add_links, LAYOUT_FRAGMENTCOMPLETEPROFILEADDLINKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_empty, LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_empty_step, LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTYSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_first_step, LAYOUT_FRAGMENTCOMPLETEPROFILEFIRSTSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_intro, LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO);
    // Entries up to here resolve to local ids 1 to 50 and are dispatched by the first switch. From
    // the next line on, ids 51 to 110 are dispatched by the second switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_second_step, LAYOUT_FRAGMENTCOMPLETEPROFILESECONDSTEP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_complete_profile_skipped, LAYOUT_FRAGMENTCOMPLETEPROFILESKIPPED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_verification_request, LAYOUT_FRAGMENTCREATEVERIFICATIONREQUEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_creating_ai_avatar, LAYOUT_FRAGMENTCREATINGAIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_ai_avatar, LAYOUT_FRAGMENTCROPAIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decorate_animated, LAYOUT_FRAGMENTDECORATEANIMATED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_decorate_static, LAYOUT_FRAGMENTDECORATESTATIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_profile, LAYOUT_FRAGMENTDELETEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile, LAYOUT_FRAGMENTEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_empty, LAYOUT_FRAGMENTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_finalize_ai_avatar, LAYOUT_FRAGMENTFINALIZEAIAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pack_details, LAYOUT_FRAGMENTPACKDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_details, LAYOUT_FRAGMENTPROFILEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_background, LAYOUT_FRAGMENTREMOVEBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_remove_video_background, LAYOUT_FRAGMENTREMOVEVIDEOBACKGROUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_request_verified_profile, LAYOUT_FRAGMENTREQUESTVERIFIEDPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_splash, LAYOUT_FRAGMENTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_details, LAYOUT_FRAGMENTSTICKERDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_trim_video, LAYOUT_FRAGMENTTRIMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.icon_with_text, LAYOUT_ICONWITHTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_search_item, LAYOUT_IMAGESEARCHITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_search_tapped_dialog, LAYOUT_IMAGESEARCHTAPPEDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_with_icon_title_description, LAYOUT_INFOWITHICONTITLEDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_view, LAYOUT_LIKEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_fragment, LAYOUT_LOADINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.modal_title_back, LAYOUT_MODALTITLEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.model_with_stats_top_view, LAYOUT_MODELWITHSTATSTOPVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.my_pack_item, LAYOUT_MYPACKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.notification_item, LAYOUT_NOTIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.on_boarding_page, LAYOUT_ONBOARDINGPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pack_settings_modal, LAYOUT_PACKSETTINGSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.paywall_option_button, LAYOUT_PAYWALLOPTIONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pick_emoij_modal, LAYOUT_PICKEMOIJMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pro_details_modal, LAYOUT_PRODETAILSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_settings_modal, LAYOUT_PROFILESETTINGSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_background_bottom_item, LAYOUT_REMOVEBACKGROUNDBOTTOMITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_background_bottom_menu, LAYOUT_REMOVEBACKGROUNDBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.remove_video_background_bottom_menu, LAYOUT_REMOVEVIDEOBACKGROUNDBOTTOMMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_conset_or_pro_dialog, LAYOUT_REQUESTCONSETORPRODIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.request_verification_item, LAYOUT_REQUESTVERIFICATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rotation_angle_wheel_item, LAYOUT_ROTATIONANGLEWHEELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_creator_item, LAYOUT_SEARCHCREATORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_query_result_fragment, LAYOUT_SEARCHQUERYRESULTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.secondary_top_bar, LAYOUT_SECONDARYTOPBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.settings_item, LAYOUT_SETTINGSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_to_social_button_item, LAYOUT_SHARETOSOCIALBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_add_button_item, LAYOUT_SOCIALADDBUTTONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_link_item, LAYOUT_SOCIALLINKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.step_counter_view, LAYOUT_STEPCOUNTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_horizontal_item, LAYOUT_STICKERHORIZONTALITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_item, LAYOUT_STICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_settings_modal, LAYOUT_STICKERSETTINGSMODAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.suggestion_tag_item, LAYOUT_SUGGESTIONTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_removable_chip, LAYOUT_TAGREMOVABLECHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_circle_button, LAYOUT_TEXTCIRCLEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.textview_with_outline, LAYOUT_TEXTVIEWWITHOUTLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_list_header, LAYOUT_TITLELISTHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_creators_item, LAYOUT_TOPCREATORSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.trailing_loading_view, LAYOUT_TRAILINGLOADINGVIEW);
    // This is the last of 110 entries. A new layout needs a new constant, a put here, a case in
    // the second switch and a tag in InnerLayoutIdLookup. Leaving out the put or the case makes
    // getDataBinder return null for it instead of a binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_text_view, LAYOUT_USERINFOTEXTVIEW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id not put in the static block comes back as 0, because SparseIntArray.get
    // defaults to 0. Such an id skips both blocks below and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // This test is true for every registered layout, 1 through 110, not just for those in the
    // switch below. Ids 51 to 110 pass through this block without a matching case and go on to the
    // next test.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch, so a missing tag is reported the same way whichever
      // layout was requested.
      final Object tag = view.getTag();
      if(tag == null) {
        // A view without a tag cannot be matched to any layout. This throws for every registered
        // id, including 51 to 110, before the second block is ever reached.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for local ids 1 to 50 only. A Java switch without a default simply
      // ends when no case matches, and that is how ids above 50 get past it.
      switch(localizedLayoutId) {
        // Every case has the same shape: compare the tag to the single accepted text, construct
        // the binding on a match, otherwise throw. equals is called on the string literal, so a
        // tag of another type, such as an Integer, just fails the comparison and reaches the
        // throw.
        case  LAYOUT_ACTIONBARMAINLAYOUT: {
          if ("layout/actionbar_main_layout_0".equals(tag)) {
            return new ActionbarMainLayoutBindingImpl(component, view);
          }
          // String concatenation puts the received tag's toString into the message. The log then
          // shows which tag actually arrived, for example one from a different layout passed with
          // this resource id.
          throw new IllegalArgumentException("The tag for actionbar_main_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_AIAVATARMODAL: {
          if ("layout/ai_avatar_modal_0".equals(tag)) {
            return new AiAvatarModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_avatar_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_AIFILTERCHOOSEIMAGESOURCEDIALOG: {
          if ("layout/ai_filter_choose_image_source_dialog_0".equals(tag)) {
            return new AiFilterChooseImageSourceDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_filter_choose_image_source_dialog is invalid. Received: " + tag);
        }
        // ai_filter_item (4) and ai_filter_pack_horizontal_item (5) accept different tags. A view
        // tagged for one and passed with the other's resource id ends in that case's throw.
        case  LAYOUT_AIFILTERITEM: {
          if ("layout/ai_filter_item_0".equals(tag)) {
            return new AiFilterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_filter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AIFILTERPACKHORIZONTALITEM: {
          if ("layout/ai_filter_pack_horizontal_item_0".equals(tag)) {
            return new AiFilterPackHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_filter_pack_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AIMODALSINGLESLIDE: {
          if ("layout/ai_modal_single_slide_0".equals(tag)) {
            return new AiModalSingleSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ai_modal_single_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_ANIMATEDACTIONBAR: {
          if ("layout/animated_action_bar_0".equals(tag)) {
            return new AnimatedActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for animated_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDREMOVERVIEW: {
          if ("layout/background_remover_view_0".equals(tag)) {
            return new BackgroundRemoverViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for background_remover_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BASEEMPTYEXTRAPAGE: {
          if ("layout/base_empty_extra_page_0".equals(tag)) {
            return new BaseEmptyExtraPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_empty_extra_page is invalid. Received: " + tag);
        }
        // base_navigation_bar (10) and its item layouts (11 to 13) are separate cases. Sharing a
        // name prefix has no effect, because equals compares whole strings.
        case  LAYOUT_BASENAVIGATIONBAR: {
          if ("layout/base_navigation_bar_0".equals(tag)) {
            return new BaseNavigationBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_navigation_bar is invalid. Received: " + tag);
        }
        // The accepted text keeps the hearder spelling of the layout file. A tag written with any
        // other spelling fails here.
        case  LAYOUT_BASENAVIGATIONBARCREATIONHEARDERITEM: {
          if ("layout/base_navigation_bar_creation_hearder_item_0".equals(tag)) {
            return new BaseNavigationBarCreationHearderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_navigation_bar_creation_hearder_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASENAVIGATIONBARCREATIONSUBITEM: {
          if ("layout/base_navigation_bar_creation_sub_item_0".equals(tag)) {
            return new BaseNavigationBarCreationSubItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_navigation_bar_creation_sub_item is invalid. Received: " + tag);
        }
        // Example trace: R.layout.base_navigation_bar_item maps to 13. 13 is greater than 0, so
        // the tag is read. Case 13 runs, and a tag of layout/base_navigation_bar_item_0 returns a
        // new BaseNavigationBarItemBindingImpl.
        case  LAYOUT_BASENAVIGATIONBARITEM: {
          if ("layout/base_navigation_bar_item_0".equals(tag)) {
            return new BaseNavigationBarItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_navigation_bar_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BASETOPACTIONBAR: {
          if ("layout/base_top_action_bar_0".equals(tag)) {
            return new BaseTopActionBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_top_action_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_BECOMEPROBANNER: {
          if ("layout/become_pro_banner_0".equals(tag)) {
            return new BecomeProBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for become_pro_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPACKMODAL: {
          if ("layout/choose_pack_modal_0".equals(tag)) {
            return new ChoosePackModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pack_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEPROOPTIONMODAL: {
          if ("layout/choose_pro_option_modal_0".equals(tag)) {
            return new ChooseProOptionModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_pro_option_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_CLOUDPACKITEM: {
          if ("layout/cloud_pack_item_0".equals(tag)) {
            return new CloudPackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cloud_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COLORSBUTTONLAYOUT: {
          if ("layout/colors_button_layout_0".equals(tag)) {
            return new ColorsButtonLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for colors_button_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_COMPLETEPROFILESTEPHEADERWITHSTICKER: {
          if ("layout/complete_profile_step_header_with_sticker_0".equals(tag)) {
            return new CompleteProfileStepHeaderWithStickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for complete_profile_step_header_with_sticker is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATIONTEXTBUTTONBORDER: {
          if ("layout/creation_text_button_border_0".equals(tag)) {
            return new CreationTextButtonBorderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creation_text_button_border is invalid. Received: " + tag);
        }
        // Only layout/creator_item_0 is accepted here. Tags for search_creator_item and
        // top_creators_item belong to ids 92 and 108 in the second switch.
        case  LAYOUT_CREATORITEM: {
          if ("layout/creator_item_0".equals(tag)) {
            return new CreatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORPROFILEHEADERITEM: {
          if ("layout/creator_profile_header_item_0".equals(tag)) {
            return new CreatorProfileHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_profile_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CREATORPROFILETOPDOWNLOADITEM: {
          if ("layout/creator_profile_top_download_item_0".equals(tag)) {
            return new CreatorProfileTopDownloadItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for creator_profile_top_download_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CROPSTATICBOTTOMMENU: {
          if ("layout/crop_static_bottom_menu_0".equals(tag)) {
            return new CropStaticBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for crop_static_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_DECORATEADDTEXTVIEW: {
          if ("layout/decorate_add_text_view_0".equals(tag)) {
            return new DecorateAddTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decorate_add_text_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DECORATEBORDERSTICKERVIEW: {
          if ("layout/decorate_border_sticker_view_0".equals(tag)) {
            return new DecorateBorderStickerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decorate_border_sticker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DECORATESTICKERBOTTOMITEM: {
          if ("layout/decorate_sticker_bottom_item_0".equals(tag)) {
            return new DecorateStickerBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decorate_sticker_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DECORATESTICKERBOTTOMMENU: {
          if ("layout/decorate_sticker_bottom_menu_0".equals(tag)) {
            return new DecorateStickerBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for decorate_sticker_bottom_menu is invalid. Received: " + tag);
        }
        // The image (30) and text-info (31) profile edit items are separate layouts with separate
        // bindings, even though both sit under edit_profile.
        case  LAYOUT_EDITPROFILEIMAGEITEM: {
          if ("layout/edit_profile_image_item_0".equals(tag)) {
            return new EditProfileImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EDITPROFILETEXTINFOITEM: {
          if ("layout/edit_profile_text_info_item_0".equals(tag)) {
            return new EditProfileTextInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for edit_profile_text_info_item is invalid. Received: " + tag);
        }
        // empty_extra_page_fragment (32) and base_empty_extra_page (9) have different tags. If the
        // views of these two are swapped, each lands in the other's throw rather than producing
        // the wrong binding.
        case  LAYOUT_EMPTYEXTRAPAGEFRAGMENT: {
          if ("layout/empty_extra_page_fragment_0".equals(tag)) {
            return new EmptyExtraPageFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_extra_page_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYLISTITEM: {
          if ("layout/empty_list_item_0".equals(tag)) {
            return new EmptyListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPORTPACKTOMODAL: {
          if ("layout/export_pack_to_modal_0".equals(tag)) {
            return new ExportPackToModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for export_pack_to_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_FINALIZEAIAVATARCURRENTIMAGEITEM: {
          if ("layout/finalize_ai_avatar_current_image_item_0".equals(tag)) {
            return new FinalizeAiAvatarCurrentImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finalize_ai_avatar_current_image_item is invalid. Received: " + tag);
        }
        // The accepted text includes both items words of finalize_ai_avatar_pack_items_item. A
        // shorter tag is not equal and is rejected.
        case  LAYOUT_FINALIZEAIAVATARPACKITEMSITEM: {
          if ("layout/finalize_ai_avatar_pack_items_item_0".equals(tag)) {
            return new FinalizeAiAvatarPackItemsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for finalize_ai_avatar_pack_items_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLLOWVIEW: {
          if ("layout/follow_view_0".equals(tag)) {
            return new FollowViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for follow_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTEMOJIITEM: {
          if ("layout/font_emoji_item_0".equals(tag)) {
            return new FontEmojiItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for font_emoji_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FONTSMODAL: {
          if ("layout/fonts_modal_0".equals(tag)) {
            return new FontsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fonts_modal is invalid. Received: " + tag);
        }
        // First of the fragment_* layouts. Those up to fragment_complete_profile_second_step are
        // in this switch and the rest are in the second, because placement follows the local
        // number, not the kind of layout.
        case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
          if ("layout/fragment_account_settings_0".equals(tag)) {
            return new FragmentAccountSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASEANIMATEDCREATION: {
          if ("layout/fragment_base_animated_creation_0".equals(tag)) {
            return new FragmentBaseAnimatedCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_animated_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBASESTATICCREATION: {
          if ("layout/fragment_base_static_creation_0".equals(tag)) {
            return new FragmentBaseStaticCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_base_static_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHOOSEAIFILTER: {
          if ("layout/fragment_choose_ai_filter_0".equals(tag)) {
            return new FragmentChooseAiFilterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_choose_ai_filter is invalid. Received: " + tag);
        }
        // The add_image (44) and add_links (45) profile-completion steps are neighbouring ids but
        // require different tags.
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEADDIMAGE: {
          if ("layout/fragment_complete_profile_add_image_0".equals(tag)) {
            return new FragmentCompleteProfileAddImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_add_image is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEADDLINKS: {
          if ("layout/fragment_complete_profile_add_links_0".equals(tag)) {
            return new FragmentCompleteProfileAddLinksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_add_links is invalid. Received: " + tag);
        }
        // The tag must be exactly layout/fragment_complete_profile_empty_0. A view tagged
        // layout/fragment_complete_profile_empty_step_0 starts with the same text but is not
        // equal, so it goes to the throw.
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTY: {
          if ("layout/fragment_complete_profile_empty_0".equals(tag)) {
            return new FragmentCompleteProfileEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEEMPTYSTEP: {
          if ("layout/fragment_complete_profile_empty_step_0".equals(tag)) {
            return new FragmentCompleteProfileEmptyStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_empty_step is invalid. Received: " + tag);
        }
        // first_step (48) is handled in this switch, while second_step is id 50, the last case
        // here; both are complete-profile steps with their own binding classes.
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEFIRSTSTEP: {
          if ("layout/fragment_complete_profile_first_step_0".equals(tag)) {
            return new FragmentCompleteProfileFirstStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_first_step is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOMPLETEPROFILEINTRO: {
          if ("layout/fragment_complete_profile_intro_0".equals(tag)) {
            return new FragmentCompleteProfileIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_intro is invalid. Received: " + tag);
        }
        // This is the highest id in the first switch (50). No case follows it, so any id of 51 or
        // more leaves the switch without returning.
        case  LAYOUT_FRAGMENTCOMPLETEPROFILESECONDSTEP: {
          if ("layout/fragment_complete_profile_second_step_0".equals(tag)) {
            return new FragmentCompleteProfileSecondStepBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_second_step is invalid. Received: " + tag);
        }
      }
    }
    // Ids 1 to 50 have already returned or thrown in the first switch, and 0 fails this test, so
    // only ids 51 to 110 enter this block.
    if(localizedLayoutId > 50) {
      // The tag is fetched again because the first block's variable is scoped to its own braces.
      // It is read from the same view that already passed the null check.
      final Object tag = view.getTag();
      if(tag == null) {
        // The first block already threw for a null tag on this view, so this guard only keeps the
        // block self-contained.
        throw new RuntimeException("view must have a tag");
      }
      // This switch has cases for ids 51 to 110. Every value that gets here matches exactly one of
      // them, so the method returns or throws from inside this switch.
      switch(localizedLayoutId) {
        // Example trace: R.layout.fragment_complete_profile_skipped maps to 51. It passes the
        // first null check, matches nothing in the first switch, enters here because 51 is greater
        // than 50, and returns a FragmentCompleteProfileSkippedBindingImpl when the tag is
        // layout/fragment_complete_profile_skipped_0.
        case  LAYOUT_FRAGMENTCOMPLETEPROFILESKIPPED: {
          if ("layout/fragment_complete_profile_skipped_0".equals(tag)) {
            return new FragmentCompleteProfileSkippedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_complete_profile_skipped is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEVERIFICATIONREQUEST: {
          if ("layout/fragment_create_verification_request_0".equals(tag)) {
            return new FragmentCreateVerificationRequestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_verification_request is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATINGAIAVATAR: {
          if ("layout/fragment_creating_ai_avatar_0".equals(tag)) {
            return new FragmentCreatingAiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_creating_ai_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCROPAIAVATAR: {
          if ("layout/fragment_crop_ai_avatar_0".equals(tag)) {
            return new FragmentCropAiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_crop_ai_avatar is invalid. Received: " + tag);
        }
        // The animated (55) and static (56) decorate fragments each accept only their own tag, so
        // passing the static fragment's view with the animated resource id throws.
        case  LAYOUT_FRAGMENTDECORATEANIMATED: {
          if ("layout/fragment_decorate_animated_0".equals(tag)) {
            return new FragmentDecorateAnimatedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decorate_animated is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDECORATESTATIC: {
          if ("layout/fragment_decorate_static_0".equals(tag)) {
            return new FragmentDecorateStaticBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_decorate_static is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDELETEPROFILE: {
          if ("layout/fragment_delete_profile_0".equals(tag)) {
            return new FragmentDeleteProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_delete_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITPROFILE: {
          if ("layout/fragment_edit_profile_0".equals(tag)) {
            return new FragmentEditProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_profile is invalid. Received: " + tag);
        }
        // Id 59 accepts only layout/fragment_empty_0. Views from fragment_complete_profile_empty
        // or empty_extra_page_fragment carry longer tags and are rejected here.
        case  LAYOUT_FRAGMENTEMPTY: {
          if ("layout/fragment_empty_0".equals(tag)) {
            return new FragmentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINALIZEAIAVATAR: {
          if ("layout/fragment_finalize_ai_avatar_0".equals(tag)) {
            return new FragmentFinalizeAiAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_finalize_ai_avatar is invalid. Received: " + tag);
        }
        // Example: a root view from fragment_pack_details with tag layout/fragment_pack_details_0
        // resolves through local id 61 to a new FragmentPackDetailsBindingImpl.
        case  LAYOUT_FRAGMENTPACKDETAILS: {
          if ("layout/fragment_pack_details_0".equals(tag)) {
            return new FragmentPackDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pack_details is invalid. Received: " + tag);
        }
        // fragment_profile (62) and fragment_profile_details (63) are adjacent but distinct. The
        // shorter tag does not match the longer one, or the reverse.
        case  LAYOUT_FRAGMENTPROFILE: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILEDETAILS: {
          if ("layout/fragment_profile_details_0".equals(tag)) {
            return new FragmentProfileDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile_details is invalid. Received: " + tag);
        }
        // Still-image (64) and video (65) background removal fragments have separate bindings, and
        // the tag text alone tells them apart once the resource id has chosen the case.
        case  LAYOUT_FRAGMENTREMOVEBACKGROUND: {
          if ("layout/fragment_remove_background_0".equals(tag)) {
            return new FragmentRemoveBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREMOVEVIDEOBACKGROUND: {
          if ("layout/fragment_remove_video_background_0".equals(tag)) {
            return new FragmentRemoveVideoBackgroundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_remove_video_background is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUESTVERIFIEDPROFILE: {
          if ("layout/fragment_request_verified_profile_0".equals(tag)) {
            return new FragmentRequestVerifiedProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_request_verified_profile is invalid. Received: " + tag);
        }
        // R.layout.fragment_splash maps to 67. A root tagged layout/fragment_splash_0 yields a
        // FragmentSplashBindingImpl. A root carrying, say, layout/fragment_profile_0 gets the
        // exception two lines down, with that tag in the message.
        case  LAYOUT_FRAGMENTSPLASH: {
          if ("layout/fragment_splash_0".equals(tag)) {
            return new FragmentSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTICKERDETAILS: {
          if ("layout/fragment_sticker_details_0".equals(tag)) {
            return new FragmentStickerDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sticker_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRIMVIDEO: {
          if ("layout/fragment_trim_video_0".equals(tag)) {
            return new FragmentTrimVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trim_video is invalid. Received: " + tag);
        }
        // icon_with_text (70) is not one of the fragment_* layouts, yet it is handled in the same
        // switch, because the split is by number alone.
        case  LAYOUT_ICONWITHTEXT: {
          if ("layout/icon_with_text_0".equals(tag)) {
            return new IconWithTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for icon_with_text is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESEARCHITEM: {
          if ("layout/image_search_item_0".equals(tag)) {
            return new ImageSearchItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_search_item is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESEARCHTAPPEDDIALOG: {
          if ("layout/image_search_tapped_dialog_0".equals(tag)) {
            return new ImageSearchTappedDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_search_tapped_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_INFOWITHICONTITLEDESCRIPTION: {
          if ("layout/info_with_icon_title_description_0".equals(tag)) {
            return new InfoWithIconTitleDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for info_with_icon_title_description is invalid. Received: " + tag);
        }
        // like_view (74) and follow_view (37) are handled in different switches, but the check is
        // the same: the tag must match exactly.
        case  LAYOUT_LIKEVIEW: {
          if ("layout/like_view_0".equals(tag)) {
            return new LikeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGFRAGMENT: {
          if ("layout/loading_fragment_0".equals(tag)) {
            return new LoadingFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MODALTITLEBACK: {
          if ("layout/modal_title_back_0".equals(tag)) {
            return new ModalTitleBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for modal_title_back is invalid. Received: " + tag);
        }
        case  LAYOUT_MODELWITHSTATSTOPVIEW: {
          if ("layout/model_with_stats_top_view_0".equals(tag)) {
            return new ModelWithStatsTopViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for model_with_stats_top_view is invalid. Received: " + tag);
        }
        // Example: R.layout.my_pack_item gives 78. With tag layout/my_pack_item_0 a
        // MyPackItemBindingImpl is returned, and with a null tag the first block has already
        // thrown RuntimeException.
        case  LAYOUT_MYPACKITEM: {
          if ("layout/my_pack_item_0".equals(tag)) {
            return new MyPackItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_pack_item is invalid. Received: " + tag);
        }
        case  LAYOUT_NOTIFICATIONITEM: {
          if ("layout/notification_item_0".equals(tag)) {
            return new NotificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for notification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ONBOARDINGPAGE: {
          if ("layout/on_boarding_page_0".equals(tag)) {
            return new OnBoardingPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for on_boarding_page is invalid. Received: " + tag);
        }
        case  LAYOUT_PACKSETTINGSMODAL: {
          if ("layout/pack_settings_modal_0".equals(tag)) {
            return new PackSettingsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pack_settings_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWALLOPTIONBUTTON: {
          if ("layout/paywall_option_button_0".equals(tag)) {
            return new PaywallOptionButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for paywall_option_button is invalid. Received: " + tag);
        }
        // The accepted text keeps the pick_emoij spelling of the layout file name.
        case  LAYOUT_PICKEMOIJMODAL: {
          if ("layout/pick_emoij_modal_0".equals(tag)) {
            return new PickEmoijModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pick_emoij_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_PRODETAILSMODAL: {
          if ("layout/pro_details_modal_0".equals(tag)) {
            return new ProDetailsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pro_details_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_PROFILESETTINGSMODAL: {
          if ("layout/profile_settings_modal_0".equals(tag)) {
            return new ProfileSettingsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for profile_settings_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVEBACKGROUNDBOTTOMITEM: {
          if ("layout/remove_background_bottom_item_0".equals(tag)) {
            return new RemoveBackgroundBottomItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_background_bottom_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVEBACKGROUNDBOTTOMMENU: {
          if ("layout/remove_background_bottom_menu_0".equals(tag)) {
            return new RemoveBackgroundBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_background_bottom_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_REMOVEVIDEOBACKGROUNDBOTTOMMENU: {
          if ("layout/remove_video_background_bottom_menu_0".equals(tag)) {
            return new RemoveVideoBackgroundBottomMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for remove_video_background_bottom_menu is invalid. Received: " + tag);
        }
        // The accepted text keeps the conset spelling of the layout file name. InnerLayoutIdLookup
        // uses the same key, so getLayoutId and this check agree.
        case  LAYOUT_REQUESTCONSETORPRODIALOG: {
          if ("layout/request_conset_or_pro_dialog_0".equals(tag)) {
            return new RequestConsetOrProDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_conset_or_pro_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_REQUESTVERIFICATIONITEM: {
          if ("layout/request_verification_item_0".equals(tag)) {
            return new RequestVerificationItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for request_verification_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ROTATIONANGLEWHEELITEM: {
          if ("layout/rotation_angle_wheel_item_0".equals(tag)) {
            return new RotationAngleWheelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rotation_angle_wheel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHCREATORITEM: {
          if ("layout/search_creator_item_0".equals(tag)) {
            return new SearchCreatorItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_creator_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHQUERYRESULTFRAGMENT: {
          if ("layout/search_query_result_fragment_0".equals(tag)) {
            return new SearchQueryResultFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_query_result_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SECONDARYTOPBAR: {
          if ("layout/secondary_top_bar_0".equals(tag)) {
            return new SecondaryTopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for secondary_top_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTINGSITEM: {
          if ("layout/settings_item_0".equals(tag)) {
            return new SettingsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SHARETOSOCIALBUTTONITEM: {
          if ("layout/share_to_social_button_item_0".equals(tag)) {
            return new ShareToSocialButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for share_to_social_button_item is invalid. Received: " + tag);
        }
        // The social add-button (97) and social link (98) items are separate layouts with their
        // own tags.
        case  LAYOUT_SOCIALADDBUTTONITEM: {
          if ("layout/social_add_button_item_0".equals(tag)) {
            return new SocialAddButtonItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_add_button_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SOCIALLINKITEM: {
          if ("layout/social_link_item_0".equals(tag)) {
            return new SocialLinkItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for social_link_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STEPCOUNTERVIEW: {
          if ("layout/step_counter_view_0".equals(tag)) {
            return new StepCounterViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for step_counter_view is invalid. Received: " + tag);
        }
        // sticker_horizontal_item (100) and sticker_item (101) are distinct. A sticker_item view
        // passed with the horizontal resource id reaches this case's throw.
        case  LAYOUT_STICKERHORIZONTALITEM: {
          if ("layout/sticker_horizontal_item_0".equals(tag)) {
            return new StickerHorizontalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_horizontal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERITEM: {
          if ("layout/sticker_item_0".equals(tag)) {
            return new StickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKERSETTINGSMODAL: {
          if ("layout/sticker_settings_modal_0".equals(tag)) {
            return new StickerSettingsModalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sticker_settings_modal is invalid. Received: " + tag);
        }
        case  LAYOUT_SUGGESTIONTAGITEM: {
          if ("layout/suggestion_tag_item_0".equals(tag)) {
            return new SuggestionTagItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for suggestion_tag_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TAGREMOVABLECHIP: {
          if ("layout/tag_removable_chip_0".equals(tag)) {
            return new TagRemovableChipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tag_removable_chip is invalid. Received: " + tag);
        }
        case  LAYOUT_TEXTCIRCLEBUTTON: {
          if ("layout/text_circle_button_0".equals(tag)) {
            return new TextCircleButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for text_circle_button is invalid. Received: " + tag);
        }
        // The layout file is textview_with_outline, with textview as one word, and the tag must
        // use that same form.
        case  LAYOUT_TEXTVIEWWITHOUTLINE: {
          if ("layout/textview_with_outline_0".equals(tag)) {
            return new TextviewWithOutlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for textview_with_outline is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLELISTHEADER: {
          if ("layout/title_list_header_0".equals(tag)) {
            return new TitleListHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for title_list_header is invalid. Received: " + tag);
        }
        case  LAYOUT_TOPCREATORSITEM: {
          if ("layout/top_creators_item_0".equals(tag)) {
            return new TopCreatorsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_creators_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TRAILINGLOADINGVIEW: {
          if ("layout/trailing_loading_view_0".equals(tag)) {
            return new TrailingLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for trailing_loading_view is invalid. Received: " + tag);
        }
        // This is the highest id (110) and the last case. Any resource id outside the 110
        // registered ones never reaches this switch.
        case  LAYOUT_USERINFOTEXTVIEW: {
          if ("layout/user_info_text_view_0".equals(tag)) {
            return new UserInfoTextViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_info_text_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every id from
    // 1 to 110 returns or throws inside one of the two switches. Null tells the caller that this
    // mapper does not know the layout.
    return null;
  }

  /**
   * Variant for a layout whose inflation produces several root views. It checks the array, maps
   * the id and requires a tag on the first view, but its switch has no cases. For every input it
   * therefore either throws for a missing tag or returns null, and no layout registered here gets
   * a binding through this path.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before any lookup, so views[0] below is never read from an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table and the same 0-for-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root view's tag is read. The tags of the other views in the array are not
      // examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so control always leaves the switch and falls through to return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * The reverse of the tag test in getDataBinder: turns text such as layout/fragment_splash_0 into
   * R.layout.fragment_splash. It returns 0 for a null or unknown tag, the same not-found value
   * that INTERNAL_LAYOUT_ID_LOOKUP produces.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gets 0 without the map being consulted.
    if (tag == null) {
      return 0;
    }
    // The lookup gives a boxed Integer, or null on a miss. The text must match exactly, including
    // the layout/ prefix and the _0 suffix, so both layout/fragment_splash and fragment_splash_0
    // miss.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch, so a miss returns 0 rather than raising
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a bindable-property number into its name, for example 22 into model and 44 into
   * viewModel. For any number outside 0 to 45 it returns null, because SparseArray.get gives null
   * for absent keys and no default is substituted.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers this one is paired with. Here there is exactly one, from the
   * androidx.databinding.library.baseAdapters package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 fits the single entry added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because its simple name is the same as this class, so it cannot be
    // imported here. A new instance is made on every call, since nothing in this class caches it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The names sit in a nested class, so this table is built only when convertBrIdToString first
   * touches sKeys. Java runs a class's static initializer on first use, not when the outer class
   * loads.
   */
  private static class InnerBrLookup {
    /**
     * 46 is both the initial capacity and the number of entries, covering keys 0 to 45.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(46);

    static {
      // Key 0 stands for _all. The names are sorted by character code, so uppercase comes before
      // lowercase: showPinned (31) comes before showingLoading (32), and viewModel (44) before
      // viewmodel (45).
      sKeys.put(0, "_all");
      sKeys.put(1, "alpha");
      sKeys.put(2, "baseNavigationItem");
      sKeys.put(3, "buttonText");
      sKeys.put(4, "chevronVisible");
      sKeys.put(5, "colorTint");
      sKeys.put(6, "creator");
      sKeys.put(7, "descriptionString");
      sKeys.put(8, "greenColor");
      sKeys.put(9, "headerString");
      sKeys.put(10, "hideProIndicator");
      sKeys.put(11, "iconDrawable");
      sKeys.put(12, "image");
      sKeys.put(13, "img");
      sKeys.put(14, "insertedText");
      sKeys.put(15, "isMyPack");
      sKeys.put(16, "isMySticker");
      sKeys.put(17, "isPro");
      sKeys.put(18, "item");
      sKeys.put(19, "label");
      sKeys.put(20, "labelTitle");
      sKeys.put(21, "modalTitle");
      // Lookups go by key, so convertBrIdToString(22) returns model whatever the order of these
      // put calls; the key, not the line position, fixes each mapping.
      sKeys.put(22, "model");
      sKeys.put(23, "notification");
      sKeys.put(24, "offerText");
      sKeys.put(25, "pack");
      sKeys.put(26, "packListItem");
      sKeys.put(27, "percentageText");
      sKeys.put(28, "requirePro");
      sKeys.put(29, "selected");
      sKeys.put(30, "selectedColor");
      sKeys.put(31, "showPinned");
      sKeys.put(32, "showingLoading");
      sKeys.put(33, "showingPercentage");
      sKeys.put(34, "sticker");
      sKeys.put(35, "stringText");
      sKeys.put(36, "tag");
      sKeys.put(37, "text");
      sKeys.put(38, "textOutline");
      sKeys.put(39, "textString");
      sKeys.put(40, "titleText");
      sKeys.put(41, "useGreenColor");
      sKeys.put(42, "useLessHorizontalMargin");
      sKeys.put(43, "userIsNotPro");
      // viewModel and viewmodel differ only in letter case and are kept as two separate
      // properties, numbered 44 and 45.
      sKeys.put(44, "viewModel");
      sKeys.put(45, "viewmodel");
    }
  }

  /**
   * Tag-to-layout table for getLayoutId, also in a nested class so it is filled on first use. Its
   * keys are the same strings the getDataBinder cases compare against, and its values are the
   * R.layout ids used as keys in INTERNAL_LAYOUT_ID_LOOKUP. A tag can therefore be followed to a
   * layout id and then to a local id.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds one entry per registered layout, 110 in all, matching the size of
     * INTERNAL_LAYOUT_ID_LOOKUP.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(110);

    static {
      // Each key is layout/ followed by the file name and _0, the exact text the matching
      // getDataBinder case accepts. For example, layout/actionbar_main_layout_0 here is also the
      // text accepted by case 1.
      sKeys.put("layout/actionbar_main_layout_0", com.dalberia.whatsticker.R.layout.actionbar_main_layout);
      sKeys.put("layout/ai_avatar_modal_0", com.dalberia.whatsticker.R.layout.ai_avatar_modal);
      sKeys.put("layout/ai_filter_choose_image_source_dialog_0", com.dalberia.whatsticker.R.layout.ai_filter_choose_image_source_dialog);
      sKeys.put("layout/ai_filter_item_0", com.dalberia.whatsticker.R.layout.ai_filter_item);
      sKeys.put("layout/ai_filter_pack_horizontal_item_0", com.dalberia.whatsticker.R.layout.ai_filter_pack_horizontal_item);
      sKeys.put("layout/ai_modal_single_slide_0", com.dalberia.whatsticker.R.layout.ai_modal_single_slide);
      sKeys.put("layout/animated_action_bar_0", com.dalberia.whatsticker.R.layout.animated_action_bar);
      sKeys.put("layout/background_remover_view_0", com.dalberia.whatsticker.R.layout.background_remover_view);
      sKeys.put("layout/base_empty_extra_page_0", com.dalberia.whatsticker.R.layout.base_empty_extra_page);
      sKeys.put("layout/base_navigation_bar_0", com.dalberia.whatsticker.R.layout.base_navigation_bar);
      sKeys.put("layout/base_navigation_bar_creation_hearder_item_0", com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_hearder_item);
      sKeys.put("layout/base_navigation_bar_creation_sub_item_0", com.dalberia.whatsticker.R.layout.base_navigation_bar_creation_sub_item);
      sKeys.put("layout/base_navigation_bar_item_0", com.dalberia.whatsticker.R.layout.base_navigation_bar_item);
      sKeys.put("layout/base_top_action_bar_0", com.dalberia.whatsticker.R.layout.base_top_action_bar);
      sKeys.put("layout/become_pro_banner_0", com.dalberia.whatsticker.R.layout.become_pro_banner);
      sKeys.put("layout/choose_pack_modal_0", com.dalberia.whatsticker.R.layout.choose_pack_modal);
      sKeys.put("layout/choose_pro_option_modal_0", com.dalberia.whatsticker.R.layout.choose_pro_option_modal);
      sKeys.put("layout/cloud_pack_item_0", com.dalberia.whatsticker.R.layout.cloud_pack_item);
      sKeys.put("layout/colors_button_layout_0", com.dalberia.whatsticker.R.layout.colors_button_layout);
      sKeys.put("layout/complete_profile_step_header_with_sticker_0", com.dalberia.whatsticker.R.layout.complete_profile_step_header_with_sticker);
      sKeys.put("layout/creation_text_button_border_0", com.dalberia.whatsticker.R.layout.creation_text_button_border);
      sKeys.put("layout/creator_item_0", com.dalberia.whatsticker.R.layout.creator_item);
      sKeys.put("layout/creator_profile_header_item_0", com.dalberia.whatsticker.R.layout.creator_profile_header_item);
      sKeys.put("layout/creator_profile_top_download_item_0", com.dalberia.whatsticker.R.layout.creator_profile_top_download_item);
      sKeys.put("layout/crop_static_bottom_menu_0", com.dalberia.whatsticker.R.layout.crop_static_bottom_menu);
      sKeys.put("layout/decorate_add_text_view_0", com.dalberia.whatsticker.R.layout.decorate_add_text_view);
      sKeys.put("layout/decorate_border_sticker_view_0", com.dalberia.whatsticker.R.layout.decorate_border_sticker_view);
      sKeys.put("layout/decorate_sticker_bottom_item_0", com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_item);
      sKeys.put("layout/decorate_sticker_bottom_menu_0", com.dalberia.whatsticker.R.layout.decorate_sticker_bottom_menu);
      sKeys.put("layout/edit_profile_image_item_0", com.dalberia.whatsticker.R.layout.edit_profile_image_item);
      sKeys.put("layout/edit_profile_text_info_item_0", com.dalberia.whatsticker.R.layout.edit_profile_text_info_item);
      sKeys.put("layout/empty_extra_page_fragment_0", com.dalberia.whatsticker.R.layout.empty_extra_page_fragment);
      sKeys.put("layout/empty_list_item_0", com.dalberia.whatsticker.R.layout.empty_list_item);
      sKeys.put("layout/export_pack_to_modal_0", com.dalberia.whatsticker.R.layout.export_pack_to_modal);
      sKeys.put("layout/finalize_ai_avatar_current_image_item_0", com.dalberia.whatsticker.R.layout.finalize_ai_avatar_current_image_item);
      sKeys.put("layout/finalize_ai_avatar_pack_items_item_0", com.dalberia.whatsticker.R.layout.finalize_ai_avatar_pack_items_item);
      sKeys.put("layout/follow_view_0", com.dalberia.whatsticker.R.layout.follow_view);
      sKeys.put("layout/font_emoji_item_0", com.dalberia.whatsticker.R.layout.font_emoji_item);
      sKeys.put("layout/fonts_modal_0", com.dalberia.whatsticker.R.layout.fonts_modal);
      sKeys.put("layout/fragment_account_settings_0", com.dalberia.whatsticker.R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_base_animated_creation_0", com.dalberia.whatsticker.R.layout.fragment_base_animated_creation);
      sKeys.put("layout/fragment_base_static_creation_0", com.dalberia.whatsticker.R.layout.fragment_base_static_creation);
      sKeys.put("layout/fragment_choose_ai_filter_0", com.dalberia.whatsticker.R.layout.fragment_choose_ai_filter);
      sKeys.put("layout/fragment_complete_profile_add_image_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_add_image);
      sKeys.put("layout/fragment_complete_profile_add_links_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_add_links);
      sKeys.put("layout/fragment_complete_profile_empty_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_empty);
      sKeys.put("layout/fragment_complete_profile_empty_step_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_empty_step);
      sKeys.put("layout/fragment_complete_profile_first_step_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_first_step);
      sKeys.put("layout/fragment_complete_profile_intro_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_intro);
      // Example round trip: getLayoutId("layout/fragment_complete_profile_second_step_0") returns
      // R.layout.fragment_complete_profile_second_step. INTERNAL_LAYOUT_ID_LOOKUP turns that into
      // 50, which the first switch handles.
      sKeys.put("layout/fragment_complete_profile_second_step_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_second_step);
      // From here on, the layout ids returned map to local ids 51 and above, which the second
      // switch handles.
      sKeys.put("layout/fragment_complete_profile_skipped_0", com.dalberia.whatsticker.R.layout.fragment_complete_profile_skipped);
      sKeys.put("layout/fragment_create_verification_request_0", com.dalberia.whatsticker.R.layout.fragment_create_verification_request);
      sKeys.put("layout/fragment_creating_ai_avatar_0", com.dalberia.whatsticker.R.layout.fragment_creating_ai_avatar);
      sKeys.put("layout/fragment_crop_ai_avatar_0", com.dalberia.whatsticker.R.layout.fragment_crop_ai_avatar);
      sKeys.put("layout/fragment_decorate_animated_0", com.dalberia.whatsticker.R.layout.fragment_decorate_animated);
      sKeys.put("layout/fragment_decorate_static_0", com.dalberia.whatsticker.R.layout.fragment_decorate_static);
      sKeys.put("layout/fragment_delete_profile_0", com.dalberia.whatsticker.R.layout.fragment_delete_profile);
      sKeys.put("layout/fragment_edit_profile_0", com.dalberia.whatsticker.R.layout.fragment_edit_profile);
      sKeys.put("layout/fragment_empty_0", com.dalberia.whatsticker.R.layout.fragment_empty);
      sKeys.put("layout/fragment_finalize_ai_avatar_0", com.dalberia.whatsticker.R.layout.fragment_finalize_ai_avatar);
      sKeys.put("layout/fragment_pack_details_0", com.dalberia.whatsticker.R.layout.fragment_pack_details);
      sKeys.put("layout/fragment_profile_0", com.dalberia.whatsticker.R.layout.fragment_profile);
      sKeys.put("layout/fragment_profile_details_0", com.dalberia.whatsticker.R.layout.fragment_profile_details);
      sKeys.put("layout/fragment_remove_background_0", com.dalberia.whatsticker.R.layout.fragment_remove_background);
      sKeys.put("layout/fragment_remove_video_background_0", com.dalberia.whatsticker.R.layout.fragment_remove_video_background);
      sKeys.put("layout/fragment_request_verified_profile_0", com.dalberia.whatsticker.R.layout.fragment_request_verified_profile);
      sKeys.put("layout/fragment_splash_0", com.dalberia.whatsticker.R.layout.fragment_splash);
      sKeys.put("layout/fragment_sticker_details_0", com.dalberia.whatsticker.R.layout.fragment_sticker_details);
      sKeys.put("layout/fragment_trim_video_0", com.dalberia.whatsticker.R.layout.fragment_trim_video);
      sKeys.put("layout/icon_with_text_0", com.dalberia.whatsticker.R.layout.icon_with_text);
      sKeys.put("layout/image_search_item_0", com.dalberia.whatsticker.R.layout.image_search_item);
      sKeys.put("layout/image_search_tapped_dialog_0", com.dalberia.whatsticker.R.layout.image_search_tapped_dialog);
      sKeys.put("layout/info_with_icon_title_description_0", com.dalberia.whatsticker.R.layout.info_with_icon_title_description);
      sKeys.put("layout/like_view_0", com.dalberia.whatsticker.R.layout.like_view);
      sKeys.put("layout/loading_fragment_0", com.dalberia.whatsticker.R.layout.loading_fragment);
      sKeys.put("layout/modal_title_back_0", com.dalberia.whatsticker.R.layout.modal_title_back);
      sKeys.put("layout/model_with_stats_top_view_0", com.dalberia.whatsticker.R.layout.model_with_stats_top_view);
      sKeys.put("layout/my_pack_item_0", com.dalberia.whatsticker.R.layout.my_pack_item);
      sKeys.put("layout/notification_item_0", com.dalberia.whatsticker.R.layout.notification_item);
      sKeys.put("layout/on_boarding_page_0", com.dalberia.whatsticker.R.layout.on_boarding_page);
      sKeys.put("layout/pack_settings_modal_0", com.dalberia.whatsticker.R.layout.pack_settings_modal);
      sKeys.put("layout/paywall_option_button_0", com.dalberia.whatsticker.R.layout.paywall_option_button);
      sKeys.put("layout/pick_emoij_modal_0", com.dalberia.whatsticker.R.layout.pick_emoij_modal);
      sKeys.put("layout/pro_details_modal_0", com.dalberia.whatsticker.R.layout.pro_details_modal);
      sKeys.put("layout/profile_settings_modal_0", com.dalberia.whatsticker.R.layout.profile_settings_modal);
      sKeys.put("layout/remove_background_bottom_item_0", com.dalberia.whatsticker.R.layout.remove_background_bottom_item);
      sKeys.put("layout/remove_background_bottom_menu_0", com.dalberia.whatsticker.R.layout.remove_background_bottom_menu);
      sKeys.put("layout/remove_video_background_bottom_menu_0", com.dalberia.whatsticker.R.layout.remove_video_background_bottom_menu);
      sKeys.put("layout/request_conset_or_pro_dialog_0", com.dalberia.whatsticker.R.layout.request_conset_or_pro_dialog);
      sKeys.put("layout/request_verification_item_0", com.dalberia.whatsticker.R.layout.request_verification_item);
      sKeys.put("layout/rotation_angle_wheel_item_0", com.dalberia.whatsticker.R.layout.rotation_angle_wheel_item);
      sKeys.put("layout/search_creator_item_0", com.dalberia.whatsticker.R.layout.search_creator_item);
      sKeys.put("layout/search_query_result_fragment_0", com.dalberia.whatsticker.R.layout.search_query_result_fragment);
      sKeys.put("layout/secondary_top_bar_0", com.dalberia.whatsticker.R.layout.secondary_top_bar);
      sKeys.put("layout/settings_item_0", com.dalberia.whatsticker.R.layout.settings_item);
      sKeys.put("layout/share_to_social_button_item_0", com.dalberia.whatsticker.R.layout.share_to_social_button_item);
      sKeys.put("layout/social_add_button_item_0", com.dalberia.whatsticker.R.layout.social_add_button_item);
      sKeys.put("layout/social_link_item_0", com.dalberia.whatsticker.R.layout.social_link_item);
      sKeys.put("layout/step_counter_view_0", com.dalberia.whatsticker.R.layout.step_counter_view);
      sKeys.put("layout/sticker_horizontal_item_0", com.dalberia.whatsticker.R.layout.sticker_horizontal_item);
      sKeys.put("layout/sticker_item_0", com.dalberia.whatsticker.R.layout.sticker_item);
      sKeys.put("layout/sticker_settings_modal_0", com.dalberia.whatsticker.R.layout.sticker_settings_modal);
      sKeys.put("layout/suggestion_tag_item_0", com.dalberia.whatsticker.R.layout.suggestion_tag_item);
      sKeys.put("layout/tag_removable_chip_0", com.dalberia.whatsticker.R.layout.tag_removable_chip);
      sKeys.put("layout/text_circle_button_0", com.dalberia.whatsticker.R.layout.text_circle_button);
      sKeys.put("layout/textview_with_outline_0", com.dalberia.whatsticker.R.layout.textview_with_outline);
      sKeys.put("layout/title_list_header_0", com.dalberia.whatsticker.R.layout.title_list_header);
      sKeys.put("layout/top_creators_item_0", com.dalberia.whatsticker.R.layout.top_creators_item);
      sKeys.put("layout/trailing_loading_view_0", com.dalberia.whatsticker.R.layout.trailing_loading_view);
      // Last of the 110 tags. Each registered layout needs its key here, or getLayoutId returns 0
      // for that layout's tag.
      sKeys.put("layout/user_info_text_view_0", com.dalberia.whatsticker.R.layout.user_info_text_view);
    }
  }
}
