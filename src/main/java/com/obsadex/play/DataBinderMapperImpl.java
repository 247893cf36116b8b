/*
 * Maps layout resource ids and root-view tags to data binding objects for the app's layouts. A
 * static table turns each layout resource id into a private code from 1 to 73. getDataBinder looks
 * that code up, compares the root view's tag with the expected "layout/<name>_0" string, and then
 * either builds the matching binding or throws. getLayoutId goes the other way through a second
 * table keyed by tag, and convertBrIdToString resolves binding variable ids to names.
 * collectDependencies returns three further mappers, and the two tables and the switch must agree
 * entry for entry.
 */
package com.obsadex.play;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obsadex.play.databinding.ActivityAboutBindingImpl;
import com.obsadex.play.databinding.ActivityBindMobileBindingImpl;
import com.obsadex.play.databinding.ActivityCheckMobileBindingImpl;
import com.obsadex.play.databinding.ActivityFeedbackBindingImpl;
import com.obsadex.play.databinding.ActivityLoginBindingImpl;
import com.obsadex.play.databinding.ActivityMainBindingImpl;
import com.obsadex.play.databinding.ActivityMySearchBindingImpl;
import com.obsadex.play.databinding.ActivityPersonBindingImpl;
import com.obsadex.play.databinding.ActivityPlayMusicBindingImpl;
import com.obsadex.play.databinding.ActivityRecentlyPlayListBindingImpl;
import com.obsadex.play.databinding.ActivityRedPacketBindingImpl;
import com.obsadex.play.databinding.ActivityRedPacketRuleBindingImpl;
import com.obsadex.play.databinding.ActivitySearchBindingImpl;
import com.obsadex.play.databinding.ActivitySetBindingImpl;
import com.obsadex.play.databinding.ActivitySetPasswordBindingImpl;
import com.obsadex.play.databinding.ActivitySmsLoginBindingImpl;
import com.obsadex.play.databinding.ActivitySplashBindingImpl;
import com.obsadex.play.databinding.ActivityTeenageBindingImpl;
import com.obsadex.play.databinding.ActivityTeenageLockScreenBindingImpl;
import com.obsadex.play.databinding.ActivityTeenagePasswordBindingImpl;
import com.obsadex.play.databinding.ActivityWebviewBindingImpl;
import com.obsadex.play.databinding.DialogAgreementStrictModeBindingImpl;
import com.obsadex.play.databinding.DialogAvatarBindingImpl;
import com.obsadex.play.databinding.DialogCommonListBindingImpl;
import com.obsadex.play.databinding.DialogCommonUpdateInfoBindingImpl;
import com.obsadex.play.databinding.DialogCreateRingBellBindingImpl;
import com.obsadex.play.databinding.DialogNicknameBindingImpl;
import com.obsadex.play.databinding.DialogSexBindingImpl;
import com.obsadex.play.databinding.DialogYinsiConfirmBindingImpl;
import com.obsadex.play.databinding.DialogYinsiNewBindingImpl;
import com.obsadex.play.databinding.FlowItemLayoutBindingImpl;
import com.obsadex.play.databinding.FragmentBottomBarBindingImpl;
import com.obsadex.play.databinding.FragmentDemoBindingImpl;
import com.obsadex.play.databinding.FragmentDialogContactPermissionsBindingImpl;
import com.obsadex.play.databinding.FragmentDialogRingBillBindingImpl;
import com.obsadex.play.databinding.FragmentDialogRingListBindingImpl;
import com.obsadex.play.databinding.FragmentDialogSetRingBindingImpl;
import com.obsadex.play.databinding.FragmentDialogSetTimerBindingImpl;
import com.obsadex.play.databinding.FragmentHomeBindingImpl;
import com.obsadex.play.databinding.FragmentLyricBindingImpl;
import com.obsadex.play.databinding.FragmentMineBindingImpl;
import com.obsadex.play.databinding.FragmentMusicBindingImpl;
import com.obsadex.play.databinding.FragmentNewsBindingImpl;
import com.obsadex.play.databinding.FragmentRankListBindingImpl;
import com.obsadex.play.databinding.FragmentRankListItemBindingImpl;
import com.obsadex.play.databinding.FragmentRingBillBindingImpl;
import com.obsadex.play.databinding.FragmentSearchRecommendBindingImpl;
import com.obsadex.play.databinding.FragmentSearchResultBindingImpl;
import com.obsadex.play.databinding.HomeTabLayoutBindingImpl;
import com.obsadex.play.databinding.IncludeSplashLayoutLoadingBindingImpl;
import com.obsadex.play.databinding.IncludeTitleBarBindingImpl;
import com.obsadex.play.databinding.ItemAgreementBindingImpl;
import com.obsadex.play.databinding.ItemBannerBindingImpl;
import com.obsadex.play.databinding.ItemBellListBindingImpl;
import com.obsadex.play.databinding.ItemHistoryBindingImpl;
import com.obsadex.play.databinding.ItemHomeFragmentBindingImpl;
import com.obsadex.play.databinding.ItemHomeLayoutBindingImpl;
import com.obsadex.play.databinding.ItemMoreSheetBindingImpl;
import com.obsadex.play.databinding.ItemMusicNewsItemFirstBindingImpl;
import com.obsadex.play.databinding.ItemMusicNewsItemSecondBindingImpl;
import com.obsadex.play.databinding.ItemMusicNewsListBindingImpl;
import com.obsadex.play.databinding.ItemMySearchBindingImpl;
import com.obsadex.play.databinding.ItemNewBindingImpl;
import com.obsadex.play.databinding.ItemRecentlyPlayBindingImpl;
import com.obsadex.play.databinding.ItemRingBellBindingImpl;
import com.obsadex.play.databinding.ItemRingListBindingImpl;
import com.obsadex.play.databinding.ItemSearchDiscoveredBindingImpl;
import com.obsadex.play.databinding.ItemSearchRingBindingImpl;
import com.obsadex.play.databinding.ItemSelectedLayoutBindingImpl;
import com.obsadex.play.databinding.ItemSetTimerBindingImpl;
import com.obsadex.play.databinding.ItemSimpleListTextBindingImpl;
import com.obsadex.play.databinding.MoreBottomSheetDialogBindingImpl;
import com.obsadex.play.databinding.PlayBottomSheetDialogBindingImpl;
import com.hncj.hplay.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the androidx DataBinderMapper. All state is static and is filled in static initializers,
 * so an instance carries no per-call data. Any instance can be shared or recreated without
 * changing results.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes begin at 1, not 0, because SparseIntArray.get returns 0 for a missing key. getDataBinder
   * treats a result that is not above 0 as an unknown layout, so a layout given code 0 could never
   * reach its case.
   */
  private static final int LAYOUT_ACTIVITYABOUT = 1;

  /**
   * Each code appears in two places: as a value in INTERNAL_LAYOUT_ID_LOOKUP and as a switch label
   * in getDataBinder. The codes must therefore stay distinct. They follow the alphabetical order
   * of the layout names, but neither lookup relies on that order.
   */
  private static final int LAYOUT_ACTIVITYBINDMOBILE = 2;

  private static final int LAYOUT_ACTIVITYCHECKMOBILE = 3;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 4;

  private static final int LAYOUT_ACTIVITYLOGIN = 5;

  private static final int LAYOUT_ACTIVITYMAIN = 6;

  private static final int LAYOUT_ACTIVITYMYSEARCH = 7;

  private static final int LAYOUT_ACTIVITYPERSON = 8;

  private static final int LAYOUT_ACTIVITYPLAYMUSIC = 9;

  private static final int LAYOUT_ACTIVITYRECENTLYPLAYLIST = 10;

  private static final int LAYOUT_ACTIVITYREDPACKET = 11;

  private static final int LAYOUT_ACTIVITYREDPACKETRULE = 12;

  private static final int LAYOUT_ACTIVITYSEARCH = 13;

  private static final int LAYOUT_ACTIVITYSET = 14;

  private static final int LAYOUT_ACTIVITYSETPASSWORD = 15;

  private static final int LAYOUT_ACTIVITYSMSLOGIN = 16;

  private static final int LAYOUT_ACTIVITYSPLASH = 17;

  private static final int LAYOUT_ACTIVITYTEENAGE = 18;

  private static final int LAYOUT_ACTIVITYTEENAGELOCKSCREEN = 19;

  private static final int LAYOUT_ACTIVITYTEENAGEPASSWORD = 20;

  private static final int LAYOUT_ACTIVITYWEBVIEW = 21;

  /**
   * Dialog layouts take codes 22 to 30. Flow, fragment, tab, include, item and bottom sheet
   * layouts follow in name order up to 73.
   */
  private static final int LAYOUT_DIALOGAGREEMENTSTRICTMODE = 22;

  private static final int LAYOUT_DIALOGAVATAR = 23;

  private static final int LAYOUT_DIALOGCOMMONLIST = 24;

  private static final int LAYOUT_DIALOGCOMMONUPDATEINFO = 25;

  private static final int LAYOUT_DIALOGCREATERINGBELL = 26;

  private static final int LAYOUT_DIALOGNICKNAME = 27;

  private static final int LAYOUT_DIALOGSEX = 28;

  private static final int LAYOUT_DIALOGYINSICONFIRM = 29;

  private static final int LAYOUT_DIALOGYINSINEW = 30;

  private static final int LAYOUT_FLOWITEMLAYOUT = 31;

  private static final int LAYOUT_FRAGMENTBOTTOMBAR = 32;

  private static final int LAYOUT_FRAGMENTDEMO = 33;

  private static final int LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS = 34;

  private static final int LAYOUT_FRAGMENTDIALOGRINGBILL = 35;

  private static final int LAYOUT_FRAGMENTDIALOGRINGLIST = 36;

  private static final int LAYOUT_FRAGMENTDIALOGSETRING = 37;

  private static final int LAYOUT_FRAGMENTDIALOGSETTIMER = 38;

  private static final int LAYOUT_FRAGMENTHOME = 39;

  private static final int LAYOUT_FRAGMENTLYRIC = 40;

  private static final int LAYOUT_FRAGMENTMINE = 41;

  private static final int LAYOUT_FRAGMENTMUSIC = 42;

  private static final int LAYOUT_FRAGMENTNEWS = 43;

  private static final int LAYOUT_FRAGMENTRANKLIST = 44;

  private static final int LAYOUT_FRAGMENTRANKLISTITEM = 45;

  private static final int LAYOUT_FRAGMENTRINGBILL = 46;

  private static final int LAYOUT_FRAGMENTSEARCHRECOMMEND = 47;

  private static final int LAYOUT_FRAGMENTSEARCHRESULT = 48;

  private static final int LAYOUT_HOMETABLAYOUT = 49;

  private static final int LAYOUT_INCLUDESPLASHLAYOUTLOADING = 50;

  private static final int LAYOUT_INCLUDETITLEBAR = 51;

  /**
   * Item layouts run from 52 to 71. Each one is still matched by its own full tag string, so
   * similar names such as item_home_fragment and item_home_layout never share a case.
   */
  private static final int LAYOUT_ITEMAGREEMENT = 52;

  private static final int LAYOUT_ITEMBANNER = 53;

  private static final int LAYOUT_ITEMBELLLIST = 54;

  private static final int LAYOUT_ITEMHISTORY = 55;

  private static final int LAYOUT_ITEMHOMEFRAGMENT = 56;

  private static final int LAYOUT_ITEMHOMELAYOUT = 57;

  private static final int LAYOUT_ITEMMORESHEET = 58;

  private static final int LAYOUT_ITEMMUSICNEWSITEMFIRST = 59;

  private static final int LAYOUT_ITEMMUSICNEWSITEMSECOND = 60;

  private static final int LAYOUT_ITEMMUSICNEWSLIST = 61;

  private static final int LAYOUT_ITEMMYSEARCH = 62;

  private static final int LAYOUT_ITEMNEW = 63;

  private static final int LAYOUT_ITEMRECENTLYPLAY = 64;

  private static final int LAYOUT_ITEMRINGBELL = 65;

  private static final int LAYOUT_ITEMRINGLIST = 66;

  private static final int LAYOUT_ITEMSEARCHDISCOVERED = 67;

  private static final int LAYOUT_ITEMSEARCHRING = 68;

  private static final int LAYOUT_ITEMSELECTEDLAYOUT = 69;

  private static final int LAYOUT_ITEMSETTIMER = 70;

  private static final int LAYOUT_ITEMSIMPLELISTTEXT = 71;

  private static final int LAYOUT_MOREBOTTOMSHEETDIALOG = 72;

  /**
   * 73 is both the highest code and the number of layouts, and both lookup tables are created with
   * that size. A new layout would need code 74, an entry in each table and a new switch case. The
   * initial sizes would then no longer match the entry count, although both containers grow as
   * needed.
   */
  private static final int LAYOUT_PLAYBOTTOMSHEETDIALOG = 73;

  /**
   * Keys are layout resource ids taken from the R classes, and values are the 1-based codes above.
   * SparseIntArray stores primitive ints without boxing and finds keys by binary search. Its
   * initial capacity of 73 equals the number of put calls below, so filling it never grows its
   * arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // This block runs once, when the class is initialised, before any getDataBinder call can read
    // the table. If two puts used the same resource id, the later code would replace the earlier
    // one, and that earlier layout would then be reported as unknown.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about, LAYOUT_ACTIVITYABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_mobile, LAYOUT_ACTIVITYBINDMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_check_mobile, LAYOUT_ACTIVITYCHECKMOBILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // This layout's id is taken from the com.jallenia.base R class, not the app's own R. The same
    // applies to the two red packet layouts below. The tag checked in the switch still uses the
    // plain layout name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_search, LAYOUT_ACTIVITYMYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_person, LAYOUT_ACTIVITYPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_play_music, LAYOUT_ACTIVITYPLAYMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recently_play_list, LAYOUT_ACTIVITYRECENTLYPLAYLIST);
    // The id comes from com.jallenia.base like activity_main above. If the layout moves between
    // modules, the R import here must change with it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_red_packet, LAYOUT_ACTIVITYREDPACKET);
    // Like activity_red_packet, this key is the fully qualified second R class's id. Its partner
    // in InnerLayoutIdLookup uses the same id, so looking up by id and looking up by tag agree for
    // this layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.jallenia.base.R.layout.activity_red_packet_rule, LAYOUT_ACTIVITYREDPACKETRULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_search, LAYOUT_ACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set, LAYOUT_ACTIVITYSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_password, LAYOUT_ACTIVITYSETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sms_login, LAYOUT_ACTIVITYSMSLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage, LAYOUT_ACTIVITYTEENAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_lock_screen, LAYOUT_ACTIVITYTEENAGELOCKSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_teenage_password, LAYOUT_ACTIVITYTEENAGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_webview, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_agreement_strict_mode, LAYOUT_DIALOGAGREEMENTSTRICTMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_avatar, LAYOUT_DIALOGAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_list, LAYOUT_DIALOGCOMMONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_update_info, LAYOUT_DIALOGCOMMONUPDATEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_ring_bell, LAYOUT_DIALOGCREATERINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_nickname, LAYOUT_DIALOGNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sex, LAYOUT_DIALOGSEX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_confirm, LAYOUT_DIALOGYINSICONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_yinsi_new, LAYOUT_DIALOGYINSINEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.flow_item_layout, LAYOUT_FLOWITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_bar, LAYOUT_FRAGMENTBOTTOMBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_demo, LAYOUT_FRAGMENTDEMO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_contact_permissions, LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_bill, LAYOUT_FRAGMENTDIALOGRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_ring_list, LAYOUT_FRAGMENTDIALOGRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_ring, LAYOUT_FRAGMENTDIALOGSETRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_set_timer, LAYOUT_FRAGMENTDIALOGSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_lyric, LAYOUT_FRAGMENTLYRIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music, LAYOUT_FRAGMENTMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list_item, LAYOUT_FRAGMENTRANKLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ring_bill, LAYOUT_FRAGMENTRINGBILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_recommend, LAYOUT_FRAGMENTSEARCHRECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_result, LAYOUT_FRAGMENTSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_layout, LAYOUT_HOMETABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_splash_layout_loading, LAYOUT_INCLUDESPLASHLAYOUTLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_title_bar, LAYOUT_INCLUDETITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_agreement, LAYOUT_ITEMAGREEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_banner, LAYOUT_ITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bell_list, LAYOUT_ITEMBELLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_fragment, LAYOUT_ITEMHOMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_layout, LAYOUT_ITEMHOMELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_more_sheet, LAYOUT_ITEMMORESHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_news_item_first, LAYOUT_ITEMMUSICNEWSITEMFIRST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_news_item_second, LAYOUT_ITEMMUSICNEWSITEMSECOND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_news_list, LAYOUT_ITEMMUSICNEWSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_search, LAYOUT_ITEMMYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new, LAYOUT_ITEMNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently_play, LAYOUT_ITEMRECENTLYPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_bell, LAYOUT_ITEMRINGBELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ring_list, LAYOUT_ITEMRINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_discovered, LAYOUT_ITEMSEARCHDISCOVERED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_ring, LAYOUT_ITEMSEARCHRING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_layout, LAYOUT_ITEMSELECTEDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_set_timer, LAYOUT_ITEMSETTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_list_text, LAYOUT_ITEMSIMPLELISTTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.more_bottom_sheet_dialog, LAYOUT_MOREBOTTOMSHEETDIALOG);
    // This is the final pair. The table now holds 73 entries, one for each LAYOUT_ constant, and
    // is only read afterwards.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.play_bottom_sheet_dialog, LAYOUT_PLAYBOTTOMSHEETDIALOG);
  }

  /**
   * Turns a layout id and its inflated root view into a binding object. An id missing from
   * INTERNAL_LAYOUT_ID_LOOKUP returns null without reading the tag. For a known id, a null tag
   * throws RuntimeException and a tag that is not exactly the expected string throws
   * IllegalArgumentException. Example: layoutId R.layout.item_new gives code 63, and a root tagged
   * "layout/item_new_0" yields an ItemNewBindingImpl built from the same component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields SparseIntArray's default of 0. So an id that belongs to no layout here
    // skips the whole block and ends at the final null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The view must not be null, because getTag is called on it and a null view throws
      // NullPointerException. The tag is read once, before the switch, so an untagged root of a
      // known layout fails here, whatever its code.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case has the same shape: on a match it returns a new binding, and otherwise it
      // throws. No case falls through to the next. A code with no case here would leave the switch
      // and return null as though the layout were unknown.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUT: {
          // The literal is the receiver of equals, so a tag that is not a String, such as an
          // Integer, just fails the test instead of throwing. The same tag with another suffix,
          // such as "layout/activity_about_1", also fails and reaches the throw below.
          if ("layout/activity_about_0".equals(tag)) {
            return new ActivityAboutBindingImpl(component, view);
          }
          // The message names the layout the code stood for and the tag actually received. That
          // lets a caller tell a view from the wrong layout apart from a view whose tag was
          // changed.
          throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDMOBILE: {
          if ("layout/activity_bind_mobile_0".equals(tag)) {
            return new ActivityBindMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHECKMOBILE: {
          if ("layout/activity_check_mobile_0".equals(tag)) {
            return new ActivityCheckMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_check_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Matches on the plain "activity_main" tag, even though the resource id in the lookup
        // comes from com.jallenia.base.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYSEARCH: {
          if ("layout/activity_my_search_0".equals(tag)) {
            return new ActivityMySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSON: {
          if ("layout/activity_person_0".equals(tag)) {
            return new ActivityPersonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYMUSIC: {
          if ("layout/activity_play_music_0".equals(tag)) {
            return new ActivityPlayMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_play_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECENTLYPLAYLIST: {
          if ("layout/activity_recently_play_list_0".equals(tag)) {
            return new ActivityRecentlyPlayListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_recently_play_list is invalid. Received: " + tag);
        }
        // Same pattern as activity_main: the resource id is from com.jallenia.base, the tag uses the
        // plain name.
        case  LAYOUT_ACTIVITYREDPACKET: {
          if ("layout/activity_red_packet_0".equals(tag)) {
            return new ActivityRedPacketBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet is invalid. Received: " + tag);
        }
        // Code 12 is reachable only through the table entry keyed by the second R class's
        // activity_red_packet_rule id. The tag comparison still uses the plain layout name.
        case  LAYOUT_ACTIVITYREDPACKETRULE: {
          if ("layout/activity_red_packet_rule_0".equals(tag)) {
            return new ActivityRedPacketRuleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_red_packet_rule is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCH: {
          if ("layout/activity_search_0".equals(tag)) {
            return new ActivitySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search is invalid. Received: " + tag);
        }
        // activity_set and activity_set_password share a tag prefix. Because equals compares the
        // whole string, a view tagged "layout/activity_set_password_0" that arrives with code 14
        // throws here instead of matching.
        case  LAYOUT_ACTIVITYSET: {
          if ("layout/activity_set_0".equals(tag)) {
            return new ActivitySetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPASSWORD: {
          if ("layout/activity_set_password_0".equals(tag)) {
            return new ActivitySetPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSMSLOGIN: {
          if ("layout/activity_sms_login_0".equals(tag)) {
            return new ActivitySmsLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sms_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // Three layouts start with activity_teenage: the plain one here (code 18), the lock screen
        // (19) and the password screen (20). Only the exact tag "layout/activity_teenage_0" passes
        // this test.
        case  LAYOUT_ACTIVITYTEENAGE: {
          if ("layout/activity_teenage_0".equals(tag)) {
            return new ActivityTeenageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGELOCKSCREEN: {
          if ("layout/activity_teenage_lock_screen_0".equals(tag)) {
            return new ActivityTeenageLockScreenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_lock_screen is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEENAGEPASSWORD: {
          if ("layout/activity_teenage_password_0".equals(tag)) {
            return new ActivityTeenagePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teenage_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if ("layout/activity_webview_0".equals(tag)) {
            return new ActivityWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_webview is invalid. Received: " + tag);
        }
        // Code 22 starts the dialog layouts. Each dialog's tag is checked in full, so swapping two
        // dialog roots would throw rather than build the wrong binding.
        case  LAYOUT_DIALOGAGREEMENTSTRICTMODE: {
          if ("layout/dialog_agreement_strict_mode_0".equals(tag)) {
            return new DialogAgreementStrictModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_agreement_strict_mode is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGAVATAR: {
          if ("layout/dialog_avatar_0".equals(tag)) {
            return new DialogAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONLIST: {
          if ("layout/dialog_common_list_0".equals(tag)) {
            return new DialogCommonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONUPDATEINFO: {
          if ("layout/dialog_common_update_info_0".equals(tag)) {
            return new DialogCommonUpdateInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_update_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCREATERINGBELL: {
          if ("layout/dialog_create_ring_bell_0".equals(tag)) {
            return new DialogCreateRingBellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_create_ring_bell is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGNICKNAME: {
          if ("layout/dialog_nickname_0".equals(tag)) {
            return new DialogNicknameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_nickname is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSEX: {
          if ("layout/dialog_sex_0".equals(tag)) {
            return new DialogSexBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sex is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSICONFIRM: {
          if ("layout/dialog_yinsi_confirm_0".equals(tag)) {
            return new DialogYinsiConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGYINSINEW: {
          if ("layout/dialog_yinsi_new_0".equals(tag)) {
            return new DialogYinsiNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_yinsi_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FLOWITEMLAYOUT: {
          if ("layout/flow_item_layout_0".equals(tag)) {
            return new FlowItemLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for flow_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMBAR: {
          if ("layout/fragment_bottom_bar_0".equals(tag)) {
            return new FragmentBottomBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEMO: {
          if ("layout/fragment_demo_0".equals(tag)) {
            return new FragmentDemoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_demo is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGCONTACTPERMISSIONS: {
          if ("layout/fragment_dialog_contact_permissions_0".equals(tag)) {
            return new FragmentDialogContactPermissionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_contact_permissions is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRINGBILL: {
          if ("layout/fragment_dialog_ring_bill_0".equals(tag)) {
            return new FragmentDialogRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ring_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRINGLIST: {
          if ("layout/fragment_dialog_ring_list_0".equals(tag)) {
            return new FragmentDialogRingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_ring_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSETRING: {
          if ("layout/fragment_dialog_set_ring_0".equals(tag)) {
            return new FragmentDialogSetRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSETTIMER: {
          if ("layout/fragment_dialog_set_timer_0".equals(tag)) {
            return new FragmentDialogSetTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_set_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLYRIC: {
          if ("layout/fragment_lyric_0".equals(tag)) {
            return new FragmentLyricBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lyric is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMUSIC: {
          if ("layout/fragment_music_0".equals(tag)) {
            return new FragmentMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_music is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        // Code 44 matches only "layout/fragment_rank_list_0". A root from fragment_rank_list_item
        // has tag "layout/fragment_rank_list_item_0", which differs, so it throws here and is
        // accepted only under code 45.
        case  LAYOUT_FRAGMENTRANKLIST: {
          if ("layout/fragment_rank_list_0".equals(tag)) {
            return new FragmentRankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
        }
        // This is the item variant of the rank list. Its code, 45, comes from the
        // R.layout.fragment_rank_list_item key, so a correct caller never sends this view with
        // code 44.
        case  LAYOUT_FRAGMENTRANKLISTITEM: {
          if ("layout/fragment_rank_list_item_0".equals(tag)) {
            return new FragmentRankListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rank_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRINGBILL: {
          if ("layout/fragment_ring_bill_0".equals(tag)) {
            return new FragmentRingBillBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_ring_bill is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRECOMMEND: {
          if ("layout/fragment_search_recommend_0".equals(tag)) {
            return new FragmentSearchRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCHRESULT: {
          if ("layout/fragment_search_result_0".equals(tag)) {
            return new FragmentSearchResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search_result is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABLAYOUT: {
          if ("layout/home_tab_layout_0".equals(tag)) {
            return new HomeTabLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESPLASHLAYOUTLOADING: {
          if ("layout/include_splash_layout_loading_0".equals(tag)) {
            return new IncludeSplashLayoutLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_splash_layout_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETITLEBAR: {
          if ("layout/include_title_bar_0".equals(tag)) {
            return new IncludeTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_title_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMAGREEMENT: {
          if ("layout/item_agreement_0".equals(tag)) {
            return new ItemAgreementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_agreement is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBANNER: {
          if ("layout/item_banner_0".equals(tag)) {
            return new ItemBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBELLLIST: {
          if ("layout/item_bell_list_0".equals(tag)) {
            return new ItemBellListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_bell_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEFRAGMENT: {
          if ("layout/item_home_fragment_0".equals(tag)) {
            return new ItemHomeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELAYOUT: {
          if ("layout/item_home_layout_0".equals(tag)) {
            return new ItemHomeLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMORESHEET: {
          if ("layout/item_more_sheet_0".equals(tag)) {
            return new ItemMoreSheetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_more_sheet is invalid. Received: " + tag);
        }
        // The first and second music news items differ only in their last word. Code 59 accepts
        // "layout/item_music_news_item_first_0" and rejects the "_second_" tag, which belongs to
        // code 60.
        case  LAYOUT_ITEMMUSICNEWSITEMFIRST: {
          if ("layout/item_music_news_item_first_0".equals(tag)) {
            return new ItemMusicNewsItemFirstBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_news_item_first is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMUSICNEWSITEMSECOND: {
          if ("layout/item_music_news_item_second_0".equals(tag)) {
            return new ItemMusicNewsItemSecondBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_news_item_second is invalid. Received: " + tag);
        }
        // The news list holds code 61. Its tag "layout/item_music_news_list_0" is distinct from
        // both news item tags, so none of the three cases accepts another's view.
        case  LAYOUT_ITEMMUSICNEWSLIST: {
          if ("layout/item_music_news_list_0".equals(tag)) {
            return new ItemMusicNewsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_music_news_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYSEARCH: {
          if ("layout/item_my_search_0".equals(tag)) {
            return new ItemMySearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_search is invalid. Received: " + tag);
        }
        // item_new has the shortest item name. "layout/item_news_0" or any other near miss is
        // rejected just the same, because the check is exact equality.
        case  LAYOUT_ITEMNEW: {
          if ("layout/item_new_0".equals(tag)) {
            return new ItemNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLYPLAY: {
          if ("layout/item_recently_play_0".equals(tag)) {
            return new ItemRecentlyPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently_play is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGBELL: {
          if ("layout/item_ring_bell_0".equals(tag)) {
            return new ItemRingBellBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_bell is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRINGLIST: {
          if ("layout/item_ring_list_0".equals(tag)) {
            return new ItemRingListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_ring_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHDISCOVERED: {
          if ("layout/item_search_discovered_0".equals(tag)) {
            return new ItemSearchDiscoveredBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_discovered is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRING: {
          if ("layout/item_search_ring_0".equals(tag)) {
            return new ItemSearchRingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_ring is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSELECTEDLAYOUT: {
          if ("layout/item_selected_layout_0".equals(tag)) {
            return new ItemSelectedLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_selected_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTIMER: {
          if ("layout/item_set_timer_0".equals(tag)) {
            return new ItemSetTimerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_set_timer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSIMPLELISTTEXT: {
          if ("layout/item_simple_list_text_0".equals(tag)) {
            return new ItemSimpleListTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_simple_list_text is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREBOTTOMSHEETDIALOG: {
          if ("layout/more_bottom_sheet_dialog_0".equals(tag)) {
            return new MoreBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for more_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        // This is the last case, code 73. After it, every code from 1 to 73 has its own case, so a
        // known id always either returns a binding or throws.
        case  LAYOUT_PLAYBOTTOMSHEETDIALOG: {
          if ("layout/play_bottom_sheet_dialog_0".equals(tag)) {
            return new PlayBottomSheetDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for play_bottom_sheet_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id had no code in INTERNAL_LAYOUT_ID_LOOKUP. Null tells the
    // caller that this mapper does not handle that layout.
    return null;
  }

  /**
   * This overload takes an array of root views. A null or empty array returns null before any
   * lookup. Otherwise only the first view's tag is read, and only for a layout id found in
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A null first element throws NullPointerException at getTag. Elements after the first are
      // never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so every code continues to the null return below. For an array,
      // the only result other than null is the RuntimeException for an untagged first view of a
      // known layout.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a tag string back into a layout resource id through InnerLayoutIdLookup. Null and
   * unknown tags both give 0. A known tag gives the same id that INTERNAL_LAYOUT_ID_LOOKUP uses as
   * its key. Example: "layout/activity_main_0" returns the second R class's activity_main id,
   * which getDataBinder then maps to code 6.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here means a null tag never touches InnerLayoutIdLookup, so that nested class is
    // not initialised for a null argument.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The table stores boxed Integer values. A missing tag gives null, and unboxing null would
    // throw NullPointerException, so the null case maps to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding variable id into its name through InnerBrLookup. Only id 0 has a name,
   * "_all". Any other id, for example 5, returns null, because SparseArray.get yields null for an
   * absent key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new list and three new mapper instances on each call. The capacity of 3 matches the
   * three adds. Each mapper is named by its full class path, and the list keeps the order in which
   * they are added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.jallenia.tools.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the table from variable id to name in a nested class. Java initialises a nested class
   * only on first use, so this table is built on the first convertBrIdToString call. Capacity 1
   * fits its single entry.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // This is the only entry, so 0 is the one id this mapper can name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP, mapping tag string to layout resource id, built on the
   * first getLayoutId call with a non-null tag. Each key must equal the literal in the matching
   * switch case. Each value must equal the key under which that layout's code was registered, or a
   * round trip from tag to id to binding would fail.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each tag is "layout/", then the layout file name, then "_0". Keys are compared with String
      // equality, so case and suffix must match exactly.
      sKeys.put("layout/activity_about_0", R.layout.activity_about);
      sKeys.put("layout/activity_bind_mobile_0", R.layout.activity_bind_mobile);
      sKeys.put("layout/activity_check_mobile_0", R.layout.activity_check_mobile);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      // The value uses com.jallenia.base's R, the same as the activity_main entry in
      // INTERNAL_LAYOUT_ID_LOOKUP. The two must stay in step.
      sKeys.put("layout/activity_main_0", com.jallenia.base.R.layout.activity_main);
      sKeys.put("layout/activity_my_search_0", R.layout.activity_my_search);
      sKeys.put("layout/activity_person_0", R.layout.activity_person);
      sKeys.put("layout/activity_play_music_0", R.layout.activity_play_music);
      sKeys.put("layout/activity_recently_play_list_0", R.layout.activity_recently_play_list);
      // Same as activity_main: the value is the com.jallenia.base resource id.
      sKeys.put("layout/activity_red_packet_0", com.jallenia.base.R.layout.activity_red_packet);
      // Like activity_red_packet, this value uses the second R class's id, matching its key in
      // INTERNAL_LAYOUT_ID_LOOKUP. getLayoutId therefore returns an id that getDataBinder
      // recognises for this layout.
      sKeys.put("layout/activity_red_packet_rule_0", com.jallenia.base.R.layout.activity_red_packet_rule);
      sKeys.put("layout/activity_search_0", R.layout.activity_search);
      sKeys.put("layout/activity_set_0", R.layout.activity_set);
      sKeys.put("layout/activity_set_password_0", R.layout.activity_set_password);
      sKeys.put("layout/activity_sms_login_0", R.layout.activity_sms_login);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_teenage_0", R.layout.activity_teenage);
      sKeys.put("layout/activity_teenage_lock_screen_0", R.layout.activity_teenage_lock_screen);
      sKeys.put("layout/activity_teenage_password_0", R.layout.activity_teenage_password);
      sKeys.put("layout/activity_webview_0", R.layout.activity_webview);
      sKeys.put("layout/dialog_agreement_strict_mode_0", R.layout.dialog_agreement_strict_mode);
      sKeys.put("layout/dialog_avatar_0", R.layout.dialog_avatar);
      sKeys.put("layout/dialog_common_list_0", R.layout.dialog_common_list);
      sKeys.put("layout/dialog_common_update_info_0", R.layout.dialog_common_update_info);
      sKeys.put("layout/dialog_create_ring_bell_0", R.layout.dialog_create_ring_bell);
      sKeys.put("layout/dialog_nickname_0", R.layout.dialog_nickname);
      sKeys.put("layout/dialog_sex_0", R.layout.dialog_sex);
      sKeys.put("layout/dialog_yinsi_confirm_0", R.layout.dialog_yinsi_confirm);
      sKeys.put("layout/dialog_yinsi_new_0", R.layout.dialog_yinsi_new);
      sKeys.put("layout/flow_item_layout_0", R.layout.flow_item_layout);
      sKeys.put("layout/fragment_bottom_bar_0", R.layout.fragment_bottom_bar);
      sKeys.put("layout/fragment_demo_0", R.layout.fragment_demo);
      sKeys.put("layout/fragment_dialog_contact_permissions_0", R.layout.fragment_dialog_contact_permissions);
      sKeys.put("layout/fragment_dialog_ring_bill_0", R.layout.fragment_dialog_ring_bill);
      sKeys.put("layout/fragment_dialog_ring_list_0", R.layout.fragment_dialog_ring_list);
      sKeys.put("layout/fragment_dialog_set_ring_0", R.layout.fragment_dialog_set_ring);
      sKeys.put("layout/fragment_dialog_set_timer_0", R.layout.fragment_dialog_set_timer);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_lyric_0", R.layout.fragment_lyric);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/fragment_music_0", R.layout.fragment_music);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_rank_list_item_0", R.layout.fragment_rank_list_item);
      sKeys.put("layout/fragment_ring_bill_0", R.layout.fragment_ring_bill);
      sKeys.put("layout/fragment_search_recommend_0", R.layout.fragment_search_recommend);
      sKeys.put("layout/fragment_search_result_0", R.layout.fragment_search_result);
      sKeys.put("layout/home_tab_layout_0", R.layout.home_tab_layout);
      sKeys.put("layout/include_splash_layout_loading_0", R.layout.include_splash_layout_loading);
      sKeys.put("layout/include_title_bar_0", R.layout.include_title_bar);
      sKeys.put("layout/item_agreement_0", R.layout.item_agreement);
      sKeys.put("layout/item_banner_0", R.layout.item_banner);
      sKeys.put("layout/item_bell_list_0", R.layout.item_bell_list);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_home_fragment_0", R.layout.item_home_fragment);
      sKeys.put("layout/item_home_layout_0", R.layout.item_home_layout);
      sKeys.put("layout/item_more_sheet_0", R.layout.item_more_sheet);
      sKeys.put("layout/item_music_news_item_first_0", R.layout.item_music_news_item_first);
      sKeys.put("layout/item_music_news_item_second_0", R.layout.item_music_news_item_second);
      sKeys.put("layout/item_music_news_list_0", R.layout.item_music_news_list);
      sKeys.put("layout/item_my_search_0", R.layout.item_my_search);
      sKeys.put("layout/item_new_0", R.layout.item_new);
      sKeys.put("layout/item_recently_play_0", R.layout.item_recently_play);
      sKeys.put("layout/item_ring_bell_0", R.layout.item_ring_bell);
      sKeys.put("layout/item_ring_list_0", R.layout.item_ring_list);
      sKeys.put("layout/item_search_discovered_0", R.layout.item_search_discovered);
      sKeys.put("layout/item_search_ring_0", R.layout.item_search_ring);
      sKeys.put("layout/item_selected_layout_0", R.layout.item_selected_layout);
      sKeys.put("layout/item_set_timer_0", R.layout.item_set_timer);
      sKeys.put("layout/item_simple_list_text_0", R.layout.item_simple_list_text);
      sKeys.put("layout/more_bottom_sheet_dialog_0", R.layout.more_bottom_sheet_dialog);
      // This is the last of 73 entries, the same as the number of codes. Every layout with a code
      // can therefore be found again from its tag.
      sKeys.put("layout/play_bottom_sheet_dialog_0", R.layout.play_bottom_sheet_dialog);
    }
  }
}
