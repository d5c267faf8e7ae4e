/*
 * Lookups run in two directions here. getDataBinder turns an R.layout id into a small constant
 * through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the one tag string of that
 * layout, and constructs the matching binding class. getLayoutId goes the other way, from a tag
 * string to the R.layout id, through InnerLayoutIdLookup. convertBrIdToString names the variable
 * ids of BR. An id or tag that isn't one of the app's layouts yields null or 0, which lets the
 * merged mapper move on to the adapters library's mapper.
 */
package com.zalratec.vmnovel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalratec.vmnovel.databinding.*;

import java.util.HashMap;

/**
 * Maps each layout of the app that has a binding to the concrete binding class that binds it.
 * DataBindingUtil reaches it through androidx.databinding.DataBinderMapperImpl. Each inflated root
 * carries the tag "layout/<name>_0", which is checked before the binding is created.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The constants run from 1 to 117 with no gap and no repeat. 0 is left unused because
   * SparseIntArray.get answers 0 for a missing key, and getDataBinder reads that 0 as not an app
   * layout. A repeated value would be rejected by the switch at compile time as a duplicate case
   * label, but a repeated value in the puts below would not be caught.
   */
  private static final int LAYOUT_ADITEM = 1;
  private static final int LAYOUT_ATCLASSIFYRANK = 2;
  private static final int LAYOUT_ATDETAIL = 3;
  private static final int LAYOUT_ATFEEDBACKLIST = 4;
  private static final int LAYOUT_ATFILESELECTION = 5;
  private static final int LAYOUT_ATHISTORY = 6;
  private static final int LAYOUT_ATHOME = 7;
  /**
   * The constant names drop the underscores of the layout names, so at_invite_code_2 becomes
   * ATINVITECODE2. Only the tag strings in getDataBinder and InnerLayoutIdLookup keep the exact
   * spelling.
   */
  private static final int LAYOUT_ATINVITECODE2 = 8;
  private static final int LAYOUT_ATLAUNCH = 9;
  private static final int LAYOUT_ATLISTENBOOK = 10;
  private static final int LAYOUT_ATLOGIN = 11;
  private static final int LAYOUT_ATLOGIN2 = 12;
  private static final int LAYOUT_ATLOGIN4 = 13;
  private static final int LAYOUT_ATPLAYERDETAIL = 14;
  private static final int LAYOUT_ATREADSETTINGS = 15;
  private static final int LAYOUT_ATSETTING = 16;
  private static final int LAYOUT_ATUSERPREFS = 17;
  private static final int LAYOUT_ATUSERPREFS2 = 18;
  private static final int LAYOUT_ATUSERPREFS3 = 19;
  private static final int LAYOUT_ATVIP = 20;
  private static final int LAYOUT_ATVIP2 = 21;
  private static final int LAYOUT_ATVIP3 = 22;
  private static final int LAYOUT_ATVIP4 = 23;
  private static final int LAYOUT_ATWORKSLIST = 24;
  private static final int LAYOUT_DETAILDRAWERCONTAINER = 25;
  private static final int LAYOUT_DETAILMAINCONTAINER = 26;
  private static final int LAYOUT_FGBOOKRACK = 27;
  private static final int LAYOUT_FGBOOKRACK2 = 28;
  private static final int LAYOUT_FGBOOKRACK3 = 29;
  private static final int LAYOUT_FGBOOKRACK4 = 30;
  private static final int LAYOUT_FGBOOKRACK5 = 31;
  private static final int LAYOUT_FGCLASSIFY = 32;
  private static final int LAYOUT_FGCLASSIFY2 = 33;
  private static final int LAYOUT_FGCLASSIFY3 = 34;
  private static final int LAYOUT_FGCLASSIFY4 = 35;
  private static final int LAYOUT_FGCLASSIFY5 = 36;
  private static final int LAYOUT_FGCLASSIFYRANK2 = 37;
  private static final int LAYOUT_FGCLASSIFYRANK5 = 38;
  private static final int LAYOUT_FGMINE = 39;
  private static final int LAYOUT_FGMINE2 = 40;
  private static final int LAYOUT_FGMINE3 = 41;
  private static final int LAYOUT_FGMINE4 = 42;
  private static final int LAYOUT_FGMINE5 = 43;
  private static final int LAYOUT_FGMINE6 = 44;
  private static final int LAYOUT_FGMINE7 = 45;
  private static final int LAYOUT_FGPLAYER = 46;
  private static final int LAYOUT_FGRANK = 47;
  private static final int LAYOUT_FGRANK2 = 48;
  private static final int LAYOUT_FGRANK3 = 49;
  private static final int LAYOUT_FGRANK4 = 50;
  private static final int LAYOUT_FGRANK5 = 51;
  private static final int LAYOUT_FGRANK6 = 52;
  private static final int LAYOUT_FGRANK6CHILD = 53;
  private static final int LAYOUT_FGRECYCLERVIEWREFRESH = 54;
  private static final int LAYOUT_HEADERDETAIL = 55;
  private static final int LAYOUT_HEADERDETAIL2 = 56;
  private static final int LAYOUT_ITAUDIOTIMER = 57;
  private static final int LAYOUT_ITBOOKINFO = 58;
  private static final int LAYOUT_ITBOOKINFO2 = 59;
  private static final int LAYOUT_ITBOOKRACKGRID = 60;
  private static final int LAYOUT_ITBOOKRACKGRID2 = 61;
  private static final int LAYOUT_ITBOOKRACKGRIDINNERAD = 62;
  private static final int LAYOUT_ITBOOKRACKLIST = 63;
  private static final int LAYOUT_ITCLASSFY5 = 64;
  private static final int LAYOUT_ITCOMMENT = 65;
  private static final int LAYOUT_ITDETAILBOTTOMFUN1 = 66;
  private static final int LAYOUT_ITDETAILBOTTOMFUN3 = 67;
  private static final int LAYOUT_ITDETAILFIRSTCHAPTER = 68;
  private static final int LAYOUT_ITDETAILLIKE = 69;
  private static final int LAYOUT_ITDETAILLIKEVM = 70;
  private static final int LAYOUT_ITGDTADCONTAINER = 71;
  private static final int LAYOUT_ITPLAYERGUESSLIKE2 = 72;
  private static final int LAYOUT_ITPLAYERLISTENMORE = 73;
  private static final int LAYOUT_ITRANK = 74;
  private static final int LAYOUT_ITREADMORE = 75;
  private static final int LAYOUT_ITSCTOPIC = 76;
  private static final int LAYOUT_ITVIPATCOUPONS = 77;
  private static final int LAYOUT_ITVIPATPAYWAY = 78;
  private static final int LAYOUT_ITVIPATPRODUCT = 79;
  private static final int LAYOUT_ITVIPATPRODUCT2 = 80;
  private static final int LAYOUT_ITVIPATPRODUCT3 = 81;
  private static final int LAYOUT_VMDIVIDERLINE5 = 82;
  private static final int LAYOUT_VWDETAILFOOTER = 83;
  private static final int LAYOUT_VWNOFILE = 84;
  private static final int LAYOUT_VWNONET = 85;
  /**
   * From here on, the numbering follows no alphabetical order: header_detail_3 comes after
   * vw_no_net, and vw_no_book gets 100. Order doesn't matter to any lookup; only uniqueness and a
   * value above 0 do.
   */
  private static final int LAYOUT_HEADERDETAIL3 = 86;
  private static final int LAYOUT_HEADERDETAIL4 = 87;
  private static final int LAYOUT_HEADERDETAIL5 = 88;
  private static final int LAYOUT_HEADERDETAIL6 = 89;
  private static final int LAYOUT_ITAUTHORTITLE = 90;
  private static final int LAYOUT_ITBOOKMODE2 = 91;
  private static final int LAYOUT_ITCATALOG = 92;
  private static final int LAYOUT_ITDETAILBOTTOMFUN2 = 93;
  private static final int LAYOUT_ITDETAILCOMMENT = 94;
  private static final int LAYOUT_ITDETAILCOMMENT2 = 95;
  private static final int LAYOUT_ITDETAILLIKE2 = 96;
  private static final int LAYOUT_ITDETAILLIKE3 = 97;
  private static final int LAYOUT_ITRANKTITLE = 98;
  private static final int LAYOUT_HEADERPLAYERDETAIL = 99;
  /**
   * vw_no_book sorts beside vw_no_file (84) and vw_no_net (85) by name but has 100. Its case in
   * getDataBinder nonetheless sits between theirs, which works because cases match by value.
   */
  private static final int LAYOUT_VWNOBOOK = 100;
  private static final int LAYOUT_ITBOOKRACK3HEADER = 101;
  private static final int LAYOUT_ITBOOKSHORTAGE = 102;
  private static final int LAYOUT_ITCATETITLE1 = 103;
  private static final int LAYOUT_ITCATETITLE2 = 104;
  private static final int LAYOUT_ITCLASSIFY = 105;
  private static final int LAYOUT_ITBOOKSINFO = 106;
  private static final int LAYOUT_ITBOOKINFO3 = 107;
  private static final int LAYOUT_ITBOOKINFO4 = 108;
  private static final int LAYOUT_ITBOOKRACKLIST4 = 109;
  private static final int LAYOUT_ITBOOKRACKLISTAD = 110;
  private static final int LAYOUT_ITBOOKRACKGRIDAD2 = 111;
  private static final int LAYOUT_ITBOOKRACKGRIDINNERAD2 = 112;
  private static final int LAYOUT_ITBOOKRACKLISTINNERAD = 113;
  private static final int LAYOUT_VWFOOTERBOTTOMLINE = 114;
  private static final int LAYOUT_ITRANK3TOP = 115;
  private static final int LAYOUT_ITREADCOMMEND = 116;
  /**
   * This is the highest constant, so the table below and the tag map each end up with 117 entries,
   * one per constant.
   */
  private static final int LAYOUT_ITSCLISTAD = 117;

  // R.layout ids are not consecutive, so they are first turned into the small constants above.
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(105);

  static {
    // The table is filled once, during class initialisation, before any getDataBinder call can
    // read it. R.layout values are assigned at build time, so they are read through R here and
    // never copied as numbers. A layout whose put is missing gets 0 back in getDataBinder, and
    // that layout's case is then never reached.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.ad_item, LAYOUT_ADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_classify_rank, LAYOUT_ATCLASSIFYRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_detail, LAYOUT_ATDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_feedbacklist, LAYOUT_ATFEEDBACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_fileselection, LAYOUT_ATFILESELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_history, LAYOUT_ATHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_home, LAYOUT_ATHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_invite_code_2, LAYOUT_ATINVITECODE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_launch, LAYOUT_ATLAUNCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_listen_book, LAYOUT_ATLISTENBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_login, LAYOUT_ATLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_login_2, LAYOUT_ATLOGIN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_login_4, LAYOUT_ATLOGIN4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_player_detail, LAYOUT_ATPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_read_settings, LAYOUT_ATREADSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_setting, LAYOUT_ATSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_user_prefs, LAYOUT_ATUSERPREFS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_user_prefs_2, LAYOUT_ATUSERPREFS2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_user_prefs_3, LAYOUT_ATUSERPREFS3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_vip, LAYOUT_ATVIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_vip2, LAYOUT_ATVIP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_vip3, LAYOUT_ATVIP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_vip4, LAYOUT_ATVIP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.at_workslist, LAYOUT_ATWORKSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.detail_drawer_container, LAYOUT_DETAILDRAWERCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.detail_main_container, LAYOUT_DETAILMAINCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_book_rack, LAYOUT_FGBOOKRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_book_rack_2, LAYOUT_FGBOOKRACK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_book_rack_3, LAYOUT_FGBOOKRACK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_book_rack_4, LAYOUT_FGBOOKRACK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_book_rack_5, LAYOUT_FGBOOKRACK5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classify, LAYOUT_FGCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classify_2, LAYOUT_FGCLASSIFY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classify_3, LAYOUT_FGCLASSIFY3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classify_4, LAYOUT_FGCLASSIFY4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classify_5, LAYOUT_FGCLASSIFY5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classifyrank_2, LAYOUT_FGCLASSIFYRANK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_classifyrank_5, LAYOUT_FGCLASSIFYRANK5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine, LAYOUT_FGMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_2, LAYOUT_FGMINE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_3, LAYOUT_FGMINE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_4, LAYOUT_FGMINE4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_5, LAYOUT_FGMINE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_6, LAYOUT_FGMINE6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_mine_7, LAYOUT_FGMINE7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_player, LAYOUT_FGPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank, LAYOUT_FGRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_2, LAYOUT_FGRANK2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_3, LAYOUT_FGRANK3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_4, LAYOUT_FGRANK4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_5, LAYOUT_FGRANK5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_6, LAYOUT_FGRANK6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_rank_6_child, LAYOUT_FGRANK6CHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.fg_recyclerview_refresh, LAYOUT_FGRECYCLERVIEWREFRESH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail, LAYOUT_HEADERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail_2, LAYOUT_HEADERDETAIL2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_audio_timer, LAYOUT_ITAUDIOTIMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_info, LAYOUT_ITBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_info_2, LAYOUT_ITBOOKINFO2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_grid, LAYOUT_ITBOOKRACKGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_grid_2, LAYOUT_ITBOOKRACKGRID2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_grid_inner_ad, LAYOUT_ITBOOKRACKGRIDINNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_list, LAYOUT_ITBOOKRACKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_classfy_5, LAYOUT_ITCLASSFY5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_comment, LAYOUT_ITCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_bottomfun_1, LAYOUT_ITDETAILBOTTOMFUN1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_bottomfun_3, LAYOUT_ITDETAILBOTTOMFUN3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_first_chapter, LAYOUT_ITDETAILFIRSTCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_like, LAYOUT_ITDETAILLIKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_like_vm, LAYOUT_ITDETAILLIKEVM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_gdt_ad_container, LAYOUT_ITGDTADCONTAINER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_player_guess_like_2, LAYOUT_ITPLAYERGUESSLIKE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_player_listen_more, LAYOUT_ITPLAYERLISTENMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_rank, LAYOUT_ITRANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_readmore, LAYOUT_ITREADMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_sc_topic, LAYOUT_ITSCTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_vipat_coupons, LAYOUT_ITVIPATCOUPONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_vipat_pay_way, LAYOUT_ITVIPATPAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_vipat_product, LAYOUT_ITVIPATPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_vipat_product2, LAYOUT_ITVIPATPRODUCT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_vipat_product3, LAYOUT_ITVIPATPRODUCT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vm_divider_line5, LAYOUT_VMDIVIDERLINE5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vw_detail_footer, LAYOUT_VWDETAILFOOTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vw_no_file, LAYOUT_VWNOFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vw_no_net, LAYOUT_VWNONET);
    // These puts follow the constants' order rather than the layout names, which is why
    // header_detail_3 comes right after vw_no_net. Put order has no effect on lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail_3, LAYOUT_HEADERDETAIL3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail_4, LAYOUT_HEADERDETAIL4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail_5, LAYOUT_HEADERDETAIL5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_detail_6, LAYOUT_HEADERDETAIL6);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_author_title, LAYOUT_ITAUTHORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_mode_2, LAYOUT_ITBOOKMODE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_catalog, LAYOUT_ITCATALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_bottomfun_2, LAYOUT_ITDETAILBOTTOMFUN2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_comment, LAYOUT_ITDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_comment_2, LAYOUT_ITDETAILCOMMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_like_2, LAYOUT_ITDETAILLIKE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_detail_like_3, LAYOUT_ITDETAILLIKE3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_rank_title, LAYOUT_ITRANKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.header_player_detail, LAYOUT_HEADERPLAYERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vw_no_book, LAYOUT_VWNOBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_rack3_header, LAYOUT_ITBOOKRACK3HEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_shortage, LAYOUT_ITBOOKSHORTAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_cate_title_1, LAYOUT_ITCATETITLE1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_cate_title_2, LAYOUT_ITCATETITLE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_classify, LAYOUT_ITCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_s_info, LAYOUT_ITBOOKSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_info_3, LAYOUT_ITBOOKINFO3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_book_info_4, LAYOUT_ITBOOKINFO4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_list_4, LAYOUT_ITBOOKRACKLIST4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_list_ad, LAYOUT_ITBOOKRACKLISTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_grid_ad2, LAYOUT_ITBOOKRACKGRIDAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_grid_inner_ad_2, LAYOUT_ITBOOKRACKGRIDINNERAD2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_bookrack_list_inner_ad, LAYOUT_ITBOOKRACKLISTINNERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.vw_footer_bottomline, LAYOUT_VWFOOTERBOTTOMLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_rank3_top, LAYOUT_ITRANK3TOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_read_commend, LAYOUT_ITREADCOMMEND);
    // After this put the array holds 117 keys. The 105 given to its constructor is only a starting
    // capacity, and SparseIntArray grows as put needs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zalratec.vmnovel.R.layout.it_sc_list_ad, LAYOUT_ITSCLISTAD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Layout ids of the adapters library or of any other module are absent from the table and come
    // back as 0. They skip straight to the final return null without the tag being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to be this app's, so a foreign view without
      // a tag never throws here.
      final Object tag = view.getTag();
      // A known layout id with an untagged root fails here with a plain RuntimeException, before
      // any case is chosen, so this message names no layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case compares the tag with exactly one string and then either returns one binding or
      // throws, so no case falls through into the next. Example: for R.layout.at_home the table
      // gives 7; case LAYOUT_ATHOME sees "layout/at_home_0" and returns a new
      // ActivityMainBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ADITEM: {
          // The literal is the receiver of equals, so a tag that isn't a String, such as one set
          // by other code on the root, is simply unequal and ends in the exception below rather
          // than in a ClassCastException.
          if ("layout/ad_item_0".equals(tag)) {
            return new AdItemBinding(component, view);
          }
          // Throwing here, instead of returning null, stops the request at this mapper. The
          // adapters library's mapper is never asked about a layout that only this mapper lists.
          throw new IllegalArgumentException("The tag for ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ATCLASSIFYRANK: {
          if ("layout/at_classify_rank_0".equals(tag)) {
            return new AtClassifyRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at_classify_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ATDETAIL: {
          if ("layout/at_detail_0".equals(tag)) {
            // at_detail is bound by DetailDrawerBinding, while detail_drawer_container further
            // down gets DetailBinding2. Class names here often echo another layout's name, so the
            // layout named in the tag, not the class name, is the guide when tracing a binding
            // back.
            return new DetailDrawerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ATFEEDBACKLIST: {
          if ("layout/at_feedbacklist_0".equals(tag)) {
            return new FeedbackBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_feedbacklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ATFILESELECTION: {
          if ("layout/at_fileselection_0".equals(tag)) {
            // The 2 in FileSelectionBinding2, and in HistoryBinding2 just below, is not a layout
            // suffix; at_fileselection and at_history have none.
            return new FileSelectionBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_fileselection is invalid. Received: " + tag);
        }
        case  LAYOUT_ATHISTORY: {
          if ("layout/at_history_0".equals(tag)) {
            return new HistoryBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ATHOME: {
          if ("layout/at_home_0".equals(tag)) {
            // at_home and ActivityMainBindingImpl share no part of their names. This case is the
            // only place that links them.
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ATINVITECODE2: {
          if ("layout/at_invite_code_2_0".equals(tag)) {
            // at_invite_code_2 is bound by HomePushBinding. Neither the invite nor the code in the
            // layout name shows up in the class name.
            return new HomePushBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_invite_code_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATLAUNCH: {
          if ("layout/at_launch_0".equals(tag)) {
            return new LaunchBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_launch is invalid. Received: " + tag);
        }
        case  LAYOUT_ATLISTENBOOK: {
          if ("layout/at_listen_book_0".equals(tag)) {
            return new AtListenBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at_listen_book is invalid. Received: " + tag);
        }
        // at_login, at_login_2 and at_login_4 get LoginBinding6, LoginBinding2 and LoginBinding4.
        // The digit in the class matches the layout suffix for 2 and 4, but not for the plain
        // at_login.
        case  LAYOUT_ATLOGIN: {
          if ("layout/at_login_0".equals(tag)) {
            return new LoginBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for at_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ATLOGIN2: {
          if ("layout/at_login_2_0".equals(tag)) {
            return new LoginBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_login_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATLOGIN4: {
          if ("layout/at_login_4_0".equals(tag)) {
            return new LoginBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for at_login_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATPLAYERDETAIL: {
          if ("layout/at_player_detail_0".equals(tag)) {
            // at_player_detail gets PlayerDetailBinding2, and it_player_listen_more further down
            // gets PlayerDetailItemBinding. These are two separate classes for two separate
            // layouts.
            return new PlayerDetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_player_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ATREADSETTINGS: {
          if ("layout/at_read_settings_0".equals(tag)) {
            return new ReadSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at_read_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ATSETTING: {
          if ("layout/at_setting_0".equals(tag)) {
            // at_setting, like at_fileselection, has no suffix, yet its class ends in 2.
            return new SettingBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_setting is invalid. Received: " + tag);
        }
        // The three user preference layouts give UserPrefsBinding5, UserPrefsBinding2 and
        // UserPrefsBindingImpl. at_user_prefs_3 is the one whose class carries no digit.
        case  LAYOUT_ATUSERPREFS: {
          if ("layout/at_user_prefs_0".equals(tag)) {
            return new UserPrefsBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for at_user_prefs is invalid. Received: " + tag);
        }
        case  LAYOUT_ATUSERPREFS2: {
          if ("layout/at_user_prefs_2_0".equals(tag)) {
            return new UserPrefsBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_user_prefs_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATUSERPREFS3: {
          if ("layout/at_user_prefs_3_0".equals(tag)) {
            return new UserPrefsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for at_user_prefs_3 is invalid. Received: " + tag);
        }
        // at_vip2, at_vip3 and at_vip4 have no underscore before the digit, unlike at_login_2, and
        // their tag strings copy that exactly. Adding an underscore in one place only would make
        // that case throw for every real view. Their classes are VipBinding3, VipActivityBinding,
        // ActivityVipBinding2 and VipBinding2, none of which matches its suffix.
        case  LAYOUT_ATVIP: {
          if ("layout/at_vip_0".equals(tag)) {
            return new VipBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for at_vip is invalid. Received: " + tag);
        }
        case  LAYOUT_ATVIP2: {
          if ("layout/at_vip2_0".equals(tag)) {
            return new VipActivityBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_vip2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATVIP3: {
          if ("layout/at_vip3_0".equals(tag)) {
            return new ActivityVipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_vip3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATVIP4: {
          if ("layout/at_vip4_0".equals(tag)) {
            return new VipBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for at_vip4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ATWORKSLIST: {
          if ("layout/at_workslist_0".equals(tag)) {
            return new WorksBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for at_workslist is invalid. Received: " + tag);
        }
        // detail_drawer_container is bound by DetailBinding2 and detail_main_container by
        // DetailBinding3, while at_detail above got DetailDrawerBinding.
        case  LAYOUT_DETAILDRAWERCONTAINER: {
          if ("layout/detail_drawer_container_0".equals(tag)) {
            return new DetailBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_drawer_container is invalid. Received: " + tag);
        }
        case  LAYOUT_DETAILMAINCONTAINER: {
          if ("layout/detail_main_container_0".equals(tag)) {
            return new DetailBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for detail_main_container is invalid. Received: " + tag);
        }
        // fg_book_rack gets BookRackBindingImpl2 and fg_book_rack_3 gets BookRackBindingImpl. The
        // two Impl classes differ only by the trailing 2, which doesn't follow the layouts'
        // suffixes; the other three rack layouts get BookRackBinding7, BookRackBinding2 and
        // BookRackBinding4.
        case  LAYOUT_FGBOOKRACK: {
          if ("layout/fg_book_rack_0".equals(tag)) {
            return new BookRackBindingImpl2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_book_rack is invalid. Received: " + tag);
        }
        case  LAYOUT_FGBOOKRACK2: {
          if ("layout/fg_book_rack_2_0".equals(tag)) {
            return new BookRackBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_book_rack_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGBOOKRACK3: {
          if ("layout/fg_book_rack_3_0".equals(tag)) {
            return new BookRackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_book_rack_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGBOOKRACK4: {
          if ("layout/fg_book_rack_4_0".equals(tag)) {
            return new BookRackBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_book_rack_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGBOOKRACK5: {
          if ("layout/fg_book_rack_5_0".equals(tag)) {
            return new BookRackBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_book_rack_5 is invalid. Received: " + tag);
        }
        // Of the five fg_classify layouts, only fg_classify_2 and fg_classify_5 get a class whose
        // digit equals their suffix. fg_classify_3 and fg_classify_4 get ClassifyFragmentBinding
        // and FragmentClassifyBinding2, whose names differ only in word order and the digit.
        case  LAYOUT_FGCLASSIFY: {
          if ("layout/fg_classify_0".equals(tag)) {
            return new ClassifyBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classify is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCLASSIFY2: {
          if ("layout/fg_classify_2_0".equals(tag)) {
            return new ClassifyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classify_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCLASSIFY3: {
          if ("layout/fg_classify_3_0".equals(tag)) {
            return new ClassifyFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classify_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCLASSIFY4: {
          if ("layout/fg_classify_4_0".equals(tag)) {
            return new FragmentClassifyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classify_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCLASSIFY5: {
          if ("layout/fg_classify_5_0".equals(tag)) {
            return new ClassifyBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classify_5 is invalid. Received: " + tag);
        }
        // fg_classifyrank_2 and fg_classifyrank_5 get ClassifyRankBinding3 and
        // ClassifyRankBinding4Impl. at_classify_rank, near the top, is a different layout with its
        // own class, AtClassifyRankBindingImpl.
        case  LAYOUT_FGCLASSIFYRANK2: {
          if ("layout/fg_classifyrank_2_0".equals(tag)) {
            return new ClassifyRankBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classifyrank_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGCLASSIFYRANK5: {
          if ("layout/fg_classifyrank_5_0".equals(tag)) {
            return new ClassifyRankBinding4Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_classifyrank_5 is invalid. Received: " + tag);
        }
        // None of the seven fg_mine layouts has a class whose digit equals its suffix. In order
        // they get MineBinding8, MineBinding9, MineBinding11, MineBinding2, ActivityMineBinding,
        // MineBinding4 and MineBinding6.
        case  LAYOUT_FGMINE: {
          if ("layout/fg_mine_0".equals(tag)) {
            return new MineBinding8(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE2: {
          if ("layout/fg_mine_2_0".equals(tag)) {
            return new MineBinding9(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE3: {
          if ("layout/fg_mine_3_0".equals(tag)) {
            return new MineBinding11(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE4: {
          if ("layout/fg_mine_4_0".equals(tag)) {
            return new MineBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE5: {
          if ("layout/fg_mine_5_0".equals(tag)) {
            return new ActivityMineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE6: {
          if ("layout/fg_mine_6_0".equals(tag)) {
            return new MineBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_6 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGMINE7: {
          if ("layout/fg_mine_7_0".equals(tag)) {
            return new MineBinding6(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_mine_7 is invalid. Received: " + tag);
        }
        // fg_player is bound by PlayerFgBinding, a separate class from PlayerDetailBinding2 of
        // at_player_detail.
        case  LAYOUT_FGPLAYER: {
          if ("layout/fg_player_0".equals(tag)) {
            return new PlayerFgBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_player is invalid. Received: " + tag);
        }
        // The seven rank layouts get RankBinding7, FragmentRankBinding, RankBinding, RankBinding2,
        // RankBinding4, RankFragmentBinding2Impl and RankBinding5, in the order of their cases.
        // fg_rank_3 is the one bound by the plain RankBinding.
        case  LAYOUT_FGRANK: {
          if ("layout/fg_rank_0".equals(tag)) {
            return new RankBinding7(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRANK2: {
          if ("layout/fg_rank_2_0".equals(tag)) {
            return new FragmentRankBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRANK3: {
          if ("layout/fg_rank_3_0".equals(tag)) {
            return new RankBinding(component, view);
          }
          // Example of a mismatch: a root inflated from fg_rank_2 but passed with the id of
          // fg_rank_3 reaches this case and throws "The tag for fg_rank_3 is invalid. Received:
          // layout/fg_rank_2_0".
          throw new IllegalArgumentException("The tag for fg_rank_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRANK4: {
          if ("layout/fg_rank_4_0".equals(tag)) {
            return new RankBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRANK5: {
          if ("layout/fg_rank_5_0".equals(tag)) {
            return new RankBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_FGRANK6: {
          if ("layout/fg_rank_6_0".equals(tag)) {
            return new RankFragmentBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank_6 is invalid. Received: " + tag);
        }
        // In fg_rank_6_child the word child sits before the _0, so its tag is not fg_rank_6's tag
        // with something appended. With whole-string equals, neither case can accept the other's
        // view.
        case  LAYOUT_FGRANK6CHILD: {
          if ("layout/fg_rank_6_child_0".equals(tag)) {
            return new RankBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_rank_6_child is invalid. Received: " + tag);
        }
        // fg_recyclerview_refresh gets FreshRecyclerBinding, one of the few classes here whose
        // name is built from different words than its layout's.
        case  LAYOUT_FGRECYCLERVIEWREFRESH: {
          if ("layout/fg_recyclerview_refresh_0".equals(tag)) {
            return new FreshRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fg_recyclerview_refresh is invalid. Received: " + tag);
        }
        // header_detail gets DetailHeaderBinding3 and header_detail_2 gets ItemBookDetailBinding.
        // header_detail_3 to header_detail_6 are handled further down, in the later group of
        // cases.
        case  LAYOUT_HEADERDETAIL: {
          if ("layout/header_detail_0".equals(tag)) {
            return new DetailHeaderBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDETAIL2: {
          if ("layout/header_detail_2_0".equals(tag)) {
            return new ItemBookDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail_2 is invalid. Received: " + tag);
        }
        // it_audio_timer is bound by NameCoverBinding. Nothing in either name points to the other,
        // so this case is the only link.
        case  LAYOUT_ITAUDIOTIMER: {
          if ("layout/it_audio_timer_0".equals(tag)) {
            return new NameCoverBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_audio_timer is invalid. Received: " + tag);
        }
        // it_book_info gets BookDetailBinding and it_book_info_2 gets BookInfoBinding2Impl.
        // it_book_info_3, it_book_info_4 and it_book_s_info come later and get
        // BookInfoBinding3Impl, BookInfoItemBindingImpl and BookInfoBindingImpl.
        case  LAYOUT_ITBOOKINFO: {
          if ("layout/it_book_info_0".equals(tag)) {
            return new BookDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKINFO2: {
          if ("layout/it_book_info_2_0".equals(tag)) {
            return new BookInfoBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_info_2 is invalid. Received: " + tag);
        }
        // it_bookrack_grid is bound by BookCardBinding2, and it_sc_topic further down by
        // BookCardBinding. The unnumbered card class belongs to the later layout in this list.
        case  LAYOUT_ITBOOKRACKGRID: {
          if ("layout/it_bookrack_grid_0".equals(tag)) {
            return new BookCardBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_grid is invalid. Received: " + tag);
        }
        // Five layouts are bound by the BookItemBinding family, one class each: it_readmore by
        // BookItemBinding, it_detail_like_vm by BookItemBinding2, this one by BookItemBinding3,
        // it_player_guess_like_2 by BookItemBinding4 and it_bookrack_list by BookItemBinding5.
        case  LAYOUT_ITBOOKRACKGRID2: {
          if ("layout/it_bookrack_grid_2_0".equals(tag)) {
            return new BookItemBinding3(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_grid_2 is invalid. Received: " + tag);
        }
        // it_bookrack_grid_inner_ad gets BookrackGridInnerAdBindingImpl, but
        // it_bookrack_grid_inner_ad_2 gets BookrackGridAdBinding2Impl, whose name lacks Inner.
        // Matching these ad layouts by class name alone would pair them wrongly.
        case  LAYOUT_ITBOOKRACKGRIDINNERAD: {
          if ("layout/it_bookrack_grid_inner_ad_0".equals(tag)) {
            return new BookrackGridInnerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_grid_inner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKRACKLIST: {
          if ("layout/it_bookrack_list_0".equals(tag)) {
            return new BookItemBinding5(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_list is invalid. Received: " + tag);
        }
        // it_classfy_5 is spelled without the i of it_classify further down, and each tag copies
        // its own layout's spelling. Respelling the tag in this file alone would make this case
        // throw for every real view. Its class, BlockItemBinding, shares no word with the layout
        // name.
        case  LAYOUT_ITCLASSFY5: {
          if ("layout/it_classfy_5_0".equals(tag)) {
            return new BlockItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_classfy_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITCOMMENT: {
          if ("layout/it_comment_0".equals(tag)) {
            return new ItCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_comment is invalid. Received: " + tag);
        }
        // The three bottomfun layouts are bound by DetailContentBinding for _1,
        // DetailBottomFunBinding2Impl for _3 and ItDetailBottomfun2BindingImpl for _2. The case
        // for _2 comes later because its constant, 93, belongs to the later run.
        case  LAYOUT_ITDETAILBOTTOMFUN1: {
          if ("layout/it_detail_bottomfun_1_0".equals(tag)) {
            return new DetailContentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_bottomfun_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILBOTTOMFUN3: {
          if ("layout/it_detail_bottomfun_3_0".equals(tag)) {
            return new DetailBottomFunBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_bottomfun_3 is invalid. Received: " + tag);
        }
        // it_detail_first_chapter gets DetailInfoBinding.
        case  LAYOUT_ITDETAILFIRSTCHAPTER: {
          if ("layout/it_detail_first_chapter_0".equals(tag)) {
            return new DetailInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_first_chapter is invalid. Received: " + tag);
        }
        // it_detail_like gets DetailChangeDataBinding. it_detail_like_2 and it_detail_like_3 come
        // later with DetailLikeBindingImpl and DetailLikeBinding2Impl, so the digit in those
        // classes is one lower than the layout suffix.
        case  LAYOUT_ITDETAILLIKE: {
          if ("layout/it_detail_like_0".equals(tag)) {
            return new DetailChangeDataBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_like is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILLIKEVM: {
          if ("layout/it_detail_like_vm_0".equals(tag)) {
            return new BookItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_like_vm is invalid. Received: " + tag);
        }
        // it_gdt_ad_container is bound by FrameItemBinding. ad_item, the first case, is a separate
        // layout with its own AdItemBinding.
        case  LAYOUT_ITGDTADCONTAINER: {
          if ("layout/it_gdt_ad_container_0".equals(tag)) {
            return new FrameItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_gdt_ad_container is invalid. Received: " + tag);
        }
        case  LAYOUT_ITPLAYERGUESSLIKE2: {
          if ("layout/it_player_guess_like_2_0".equals(tag)) {
            return new BookItemBinding4(component, view);
          }
          throw new IllegalArgumentException("The tag for it_player_guess_like_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITPLAYERLISTENMORE: {
          if ("layout/it_player_listen_more_0".equals(tag)) {
            return new PlayerDetailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_player_listen_more is invalid. Received: " + tag);
        }
        // it_rank here and it_rank_title, it_rank3_top further down are three layouts with three
        // cases. Their classes are ItRankBindingImpl, RankTitleBindingImpl and RankTopBindingImpl.
        case  LAYOUT_ITRANK: {
          if ("layout/it_rank_0".equals(tag)) {
            return new ItRankBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_rank is invalid. Received: " + tag);
        }
        case  LAYOUT_ITREADMORE: {
          if ("layout/it_readmore_0".equals(tag)) {
            return new BookItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_readmore is invalid. Received: " + tag);
        }
        case  LAYOUT_ITSCTOPIC: {
          if ("layout/it_sc_topic_0".equals(tag)) {
            return new BookCardBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_sc_topic is invalid. Received: " + tag);
        }
        // The five vipat item layouts give VipCouponBinding, VipPayItemBinding, VipItemBinding,
        // ProductItemBinding and VipProductItemBinding2. it_vipat_product2 and it_vipat_product3
        // have no underscore before the digit, and their tags follow that.
        case  LAYOUT_ITVIPATCOUPONS: {
          if ("layout/it_vipat_coupons_0".equals(tag)) {
            return new VipCouponBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_vipat_coupons is invalid. Received: " + tag);
        }
        case  LAYOUT_ITVIPATPAYWAY: {
          if ("layout/it_vipat_pay_way_0".equals(tag)) {
            return new VipPayItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_vipat_pay_way is invalid. Received: " + tag);
        }
        case  LAYOUT_ITVIPATPRODUCT: {
          if ("layout/it_vipat_product_0".equals(tag)) {
            return new VipItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_vipat_product is invalid. Received: " + tag);
        }
        case  LAYOUT_ITVIPATPRODUCT2: {
          if ("layout/it_vipat_product2_0".equals(tag)) {
            return new ProductItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for it_vipat_product2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITVIPATPRODUCT3: {
          if ("layout/it_vipat_product3_0".equals(tag)) {
            return new VipProductItemBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for it_vipat_product3 is invalid. Received: " + tag);
        }
        // vm_divider_line5 carries its digit inside the name with no underscore, so its tag is
        // "layout/vm_divider_line5_0". Its class is SingleViewBindingImpl.
        case  LAYOUT_VMDIVIDERLINE5: {
          if ("layout/vm_divider_line5_0".equals(tag)) {
            return new SingleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vm_divider_line5 is invalid. Received: " + tag);
        }
        case  LAYOUT_VWDETAILFOOTER: {
          if ("layout/vw_detail_footer_0".equals(tag)) {
            return new VwDetailFooterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_detail_footer is invalid. Received: " + tag);
        }
        // This case handles constant 100 but sits between those for 83 and 84. A switch selects by
        // value, so moving cases changes nothing.
        case  LAYOUT_VWNOBOOK: {
          if ("layout/vw_no_book_0".equals(tag)) {
            return new NoBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_no_book is invalid. Received: " + tag);
        }
        // vw_no_file gets TipButtonBinding and vw_no_net gets TipsBinding, while vw_no_book above
        // gets NoBookBindingImpl. The class names for these three don't follow a common pattern.
        case  LAYOUT_VWNOFILE: {
          if ("layout/vw_no_file_0".equals(tag)) {
            return new TipButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_no_file is invalid. Received: " + tag);
        }
        case  LAYOUT_VWNONET: {
          if ("layout/vw_no_net_0".equals(tag)) {
            return new TipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_no_net is invalid. Received: " + tag);
        }
        // The four later header_detail layouts give HeaderDetailBindingImpl,
        // DetailHeaderBinding2Impl, HeaderDetailBinding2Impl and HeaderDetailBinding3Impl. Two
        // pairs differ only in word order, such as DetailHeaderBinding2Impl for header_detail_4
        // against HeaderDetailBinding2Impl for header_detail_5.
        case  LAYOUT_HEADERDETAIL3: {
          if ("layout/header_detail_3_0".equals(tag)) {
            return new HeaderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDETAIL4: {
          if ("layout/header_detail_4_0".equals(tag)) {
            return new DetailHeaderBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDETAIL5: {
          if ("layout/header_detail_5_0".equals(tag)) {
            return new HeaderDetailBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail_5 is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERDETAIL6: {
          if ("layout/header_detail_6_0".equals(tag)) {
            return new HeaderDetailBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_detail_6 is invalid. Received: " + tag);
        }
        // it_author_title gets AuthorTitleBindingImpl and it_book_mode_2 gets BookModeBindingImpl,
        // the latter without the layout's 2.
        case  LAYOUT_ITAUTHORTITLE: {
          if ("layout/it_author_title_0".equals(tag)) {
            return new AuthorTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_author_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKMODE2: {
          if ("layout/it_book_mode_2_0".equals(tag)) {
            return new BookModeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_mode_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITCATALOG: {
          if ("layout/it_catalog_0".equals(tag)) {
            return new CatalogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_catalog is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILBOTTOMFUN2: {
          if ("layout/it_detail_bottomfun_2_0".equals(tag)) {
            return new ItDetailBottomfun2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_bottomfun_2 is invalid. Received: " + tag);
        }
        // it_detail_comment and it_detail_comment_2 give DetailCommentBindingImpl and
        // DetailCommentBinding2Impl. it_comment, earlier, has its own ItCommentBindingImpl.
        case  LAYOUT_ITDETAILCOMMENT: {
          if ("layout/it_detail_comment_0".equals(tag)) {
            return new DetailCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILCOMMENT2: {
          if ("layout/it_detail_comment_2_0".equals(tag)) {
            return new DetailCommentBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_comment_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILLIKE2: {
          if ("layout/it_detail_like_2_0".equals(tag)) {
            return new DetailLikeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_like_2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITDETAILLIKE3: {
          if ("layout/it_detail_like_3_0".equals(tag)) {
            return new DetailLikeBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_detail_like_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITRANKTITLE: {
          if ("layout/it_rank_title_0".equals(tag)) {
            return new RankTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_rank_title is invalid. Received: " + tag);
        }
        // header_player_detail is a layout of its own, apart from at_player_detail, and gets
        // HeaderPlayerDetailBindingImpl.
        case  LAYOUT_HEADERPLAYERDETAIL: {
          if ("layout/header_player_detail_0".equals(tag)) {
            return new HeaderPlayerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_player_detail is invalid. Received: " + tag);
        }
        // it_book_rack3_header has its digit in the middle of the name, so only the final _0 of
        // its tag lies outside the layout name.
        case  LAYOUT_ITBOOKRACK3HEADER: {
          if ("layout/it_book_rack3_header_0".equals(tag)) {
            return new BookRackHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_rack3_header is invalid. Received: " + tag);
        }
        // it_book_shortage gets ItBookShortageBindingImpl, which keeps the It prefix of the
        // layout, as ItCateTitleBindingImpl does for it_cate_title_2 below.
        case  LAYOUT_ITBOOKSHORTAGE: {
          if ("layout/it_book_shortage_0".equals(tag)) {
            return new ItBookShortageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_shortage is invalid. Received: " + tag);
        }
        // it_cate_title_1 gets CateTitleBindingImpl without a digit, and it_cate_title_2 gets
        // ItCateTitleBindingImpl.
        case  LAYOUT_ITCATETITLE1: {
          if ("layout/it_cate_title_1_0".equals(tag)) {
            return new CateTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_cate_title_1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITCATETITLE2: {
          if ("layout/it_cate_title_2_0".equals(tag)) {
            return new ItCateTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_cate_title_2 is invalid. Received: " + tag);
        }
        // it_classify gets ClassifyBinding4Impl. ClassifyBinding2, ClassifyBinding5 and
        // ClassifyBinding6 belong to fg_classify layouts, so the numbered ClassifyBinding names
        // are spread over two layout families.
        case  LAYOUT_ITCLASSIFY: {
          if ("layout/it_classify_0".equals(tag)) {
            return new ClassifyBinding4Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_classify is invalid. Received: " + tag);
        }
        // it_book_s_info gets BookInfoBindingImpl, the unnumbered member of the BookInfoBinding
        // names, while it_book_info_2 and _3 get the numbered ones.
        case  LAYOUT_ITBOOKSINFO: {
          if ("layout/it_book_s_info_0".equals(tag)) {
            return new BookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_s_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKINFO3: {
          if ("layout/it_book_info_3_0".equals(tag)) {
            return new BookInfoBinding3Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_info_3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKINFO4: {
          if ("layout/it_book_info_4_0".equals(tag)) {
            return new BookInfoItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_book_info_4 is invalid. Received: " + tag);
        }
        // it_bookrack_list_4 gets BookRackListBindingImpl and it_bookrack_list_ad gets
        // BookrackAdItemBindingImpl. The plain it_bookrack_list, earlier, got BookItemBinding5.
        case  LAYOUT_ITBOOKRACKLIST4: {
          if ("layout/it_bookrack_list_4_0".equals(tag)) {
            return new BookRackListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_list_4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKRACKLISTAD: {
          if ("layout/it_bookrack_list_ad_0".equals(tag)) {
            return new BookrackAdItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_list_ad is invalid. Received: " + tag);
        }
        // it_bookrack_grid_ad2, with no underscore before the 2, and it_bookrack_grid_inner_ad_2,
        // with one, are different layouts. Their classes are BookrackGridAdBindingImpl and
        // BookrackGridAdBinding2Impl.
        case  LAYOUT_ITBOOKRACKGRIDAD2: {
          if ("layout/it_bookrack_grid_ad2_0".equals(tag)) {
            return new BookrackGridAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_grid_ad2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITBOOKRACKGRIDINNERAD2: {
          if ("layout/it_bookrack_grid_inner_ad_2_0".equals(tag)) {
            return new BookrackGridAdBinding2Impl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_grid_inner_ad_2 is invalid. Received: " + tag);
        }
        // it_bookrack_list_inner_ad gets BookrackInnerAdBindingImpl, which, unlike the grid
        // variant above, keeps Inner in the class name.
        case  LAYOUT_ITBOOKRACKLISTINNERAD: {
          if ("layout/it_bookrack_list_inner_ad_0".equals(tag)) {
            return new BookrackInnerAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_bookrack_list_inner_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_VWFOOTERBOTTOMLINE: {
          if ("layout/vw_footer_bottomline_0".equals(tag)) {
            return new FooterBottomlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vw_footer_bottomline is invalid. Received: " + tag);
        }
        // it_rank3_top, like it_book_rack3_header, has its digit inside the name before the _0.
        case  LAYOUT_ITRANK3TOP: {
          if ("layout/it_rank3_top_0".equals(tag)) {
            return new RankTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_rank3_top is invalid. Received: " + tag);
        }
        case  LAYOUT_ITREADCOMMEND: {
          if ("layout/it_read_commend_0".equals(tag)) {
            return new ReadCommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_read_commend is invalid. Received: " + tag);
        }
        // This is the last case. A layout given a constant and a put but no case here would leave
        // the switch without a match and reach the return null below.
        case  LAYOUT_ITSCLISTAD: {
          if ("layout/it_sc_list_ad_0".equals(tag)) {
            return new ScListAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for it_sc_list_ad is invalid. Received: " + tag);
        }
      }
    }
    // Reached for ids outside the table and for a constant with no case. MergedDataBinderMapper
    // then asks its next mapper, so a null here is not itself an error.
    return null;
  }

  /**
   * A null here likewise leaves every multi-root request to the other merged mappers.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout of the app has a merge root, so there is never more than one root view.
    return null;
  }

  /**
   * DataBindingUtil.bind passes a root view's tag here to learn which layout the view came from.
   * Every value handed back is an R.layout id, none of which is 0, so 0 serves as the not-found
   * answer.
   */
  @Override
  public int getLayoutId(String tag) {
    // A view without a tag gets 0 here rather than an exception, unlike the null-tag case in
    // getDataBinder.
    if (tag == null) {
      return 0;
    }
    // The map holds boxed Integers, and a missing key gives null. The test on the next line avoids
    // unboxing that null, which would throw NullPointerException. Example: "layout/at_home_0"
    // gives R.layout.at_home, and getDataBinder with that id then builds ActivityMainBindingImpl.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it doesn't hold, so anything other than 0, 1 or 2
    // gives null.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * These are nested holder classes: Java initialises each one on the first use of its sKeys. Each
   * table is therefore filled only when a lookup in its direction is first made, not when
   * DataBinderMapperImpl loads.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 3 fits the three ids exactly. The stored names equal the field names in BR,
     * so converting an id and reading the BR field of that name give back the same number.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      // Id 0 is _all, the id used to signal that every property changed. It has a name here like
      // the two variable ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds 105 up to a 128-slot table, which resizes once it passes 96 entries. With 117
     * entries the table ends at 256 slots, which costs a little time during initialisation and
     * nothing afterwards.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(105);

    static {
      // The keys are the same strings the switch in getDataBinder compares with, one per layout. A
      // key changed here but not there makes getLayoutId and getDataBinder disagree about the same
      // view.
      sKeys.put("layout/ad_item_0", com.zalratec.vmnovel.R.layout.ad_item);
      sKeys.put("layout/at_classify_rank_0", com.zalratec.vmnovel.R.layout.at_classify_rank);
      sKeys.put("layout/at_detail_0", com.zalratec.vmnovel.R.layout.at_detail);
      sKeys.put("layout/at_feedbacklist_0", com.zalratec.vmnovel.R.layout.at_feedbacklist);
      sKeys.put("layout/at_fileselection_0", com.zalratec.vmnovel.R.layout.at_fileselection);
      sKeys.put("layout/at_history_0", com.zalratec.vmnovel.R.layout.at_history);
      sKeys.put("layout/at_home_0", com.zalratec.vmnovel.R.layout.at_home);
      sKeys.put("layout/at_invite_code_2_0", com.zalratec.vmnovel.R.layout.at_invite_code_2);
      sKeys.put("layout/at_launch_0", com.zalratec.vmnovel.R.layout.at_launch);
      sKeys.put("layout/at_listen_book_0", com.zalratec.vmnovel.R.layout.at_listen_book);
      sKeys.put("layout/at_login_0", com.zalratec.vmnovel.R.layout.at_login);
      sKeys.put("layout/at_login_2_0", com.zalratec.vmnovel.R.layout.at_login_2);
      sKeys.put("layout/at_login_4_0", com.zalratec.vmnovel.R.layout.at_login_4);
      sKeys.put("layout/at_player_detail_0", com.zalratec.vmnovel.R.layout.at_player_detail);
      sKeys.put("layout/at_read_settings_0", com.zalratec.vmnovel.R.layout.at_read_settings);
      sKeys.put("layout/at_setting_0", com.zalratec.vmnovel.R.layout.at_setting);
      sKeys.put("layout/at_user_prefs_0", com.zalratec.vmnovel.R.layout.at_user_prefs);
      sKeys.put("layout/at_user_prefs_2_0", com.zalratec.vmnovel.R.layout.at_user_prefs_2);
      sKeys.put("layout/at_user_prefs_3_0", com.zalratec.vmnovel.R.layout.at_user_prefs_3);
      sKeys.put("layout/at_vip_0", com.zalratec.vmnovel.R.layout.at_vip);
      sKeys.put("layout/at_vip2_0", com.zalratec.vmnovel.R.layout.at_vip2);
      sKeys.put("layout/at_vip3_0", com.zalratec.vmnovel.R.layout.at_vip3);
      sKeys.put("layout/at_vip4_0", com.zalratec.vmnovel.R.layout.at_vip4);
      sKeys.put("layout/at_workslist_0", com.zalratec.vmnovel.R.layout.at_workslist);
      sKeys.put("layout/detail_drawer_container_0", com.zalratec.vmnovel.R.layout.detail_drawer_container);
      sKeys.put("layout/detail_main_container_0", com.zalratec.vmnovel.R.layout.detail_main_container);
      sKeys.put("layout/fg_book_rack_0", com.zalratec.vmnovel.R.layout.fg_book_rack);
      sKeys.put("layout/fg_book_rack_2_0", com.zalratec.vmnovel.R.layout.fg_book_rack_2);
      sKeys.put("layout/fg_book_rack_3_0", com.zalratec.vmnovel.R.layout.fg_book_rack_3);
      sKeys.put("layout/fg_book_rack_4_0", com.zalratec.vmnovel.R.layout.fg_book_rack_4);
      sKeys.put("layout/fg_book_rack_5_0", com.zalratec.vmnovel.R.layout.fg_book_rack_5);
      sKeys.put("layout/fg_classify_0", com.zalratec.vmnovel.R.layout.fg_classify);
      sKeys.put("layout/fg_classify_2_0", com.zalratec.vmnovel.R.layout.fg_classify_2);
      sKeys.put("layout/fg_classify_3_0", com.zalratec.vmnovel.R.layout.fg_classify_3);
      sKeys.put("layout/fg_classify_4_0", com.zalratec.vmnovel.R.layout.fg_classify_4);
      sKeys.put("layout/fg_classify_5_0", com.zalratec.vmnovel.R.layout.fg_classify_5);
      sKeys.put("layout/fg_classifyrank_2_0", com.zalratec.vmnovel.R.layout.fg_classifyrank_2);
      sKeys.put("layout/fg_classifyrank_5_0", com.zalratec.vmnovel.R.layout.fg_classifyrank_5);
      sKeys.put("layout/fg_mine_0", com.zalratec.vmnovel.R.layout.fg_mine);
      sKeys.put("layout/fg_mine_2_0", com.zalratec.vmnovel.R.layout.fg_mine_2);
      sKeys.put("layout/fg_mine_3_0", com.zalratec.vmnovel.R.layout.fg_mine_3);
      sKeys.put("layout/fg_mine_4_0", com.zalratec.vmnovel.R.layout.fg_mine_4);
      sKeys.put("layout/fg_mine_5_0", com.zalratec.vmnovel.R.layout.fg_mine_5);
      sKeys.put("layout/fg_mine_6_0", com.zalratec.vmnovel.R.layout.fg_mine_6);
      sKeys.put("layout/fg_mine_7_0", com.zalratec.vmnovel.R.layout.fg_mine_7);
      sKeys.put("layout/fg_player_0", com.zalratec.vmnovel.R.layout.fg_player);
      sKeys.put("layout/fg_rank_0", com.zalratec.vmnovel.R.layout.fg_rank);
      sKeys.put("layout/fg_rank_2_0", com.zalratec.vmnovel.R.layout.fg_rank_2);
      sKeys.put("layout/fg_rank_3_0", com.zalratec.vmnovel.R.layout.fg_rank_3);
      sKeys.put("layout/fg_rank_4_0", com.zalratec.vmnovel.R.layout.fg_rank_4);
      sKeys.put("layout/fg_rank_5_0", com.zalratec.vmnovel.R.layout.fg_rank_5);
      sKeys.put("layout/fg_rank_6_0", com.zalratec.vmnovel.R.layout.fg_rank_6);
      sKeys.put("layout/fg_rank_6_child_0", com.zalratec.vmnovel.R.layout.fg_rank_6_child);
      sKeys.put("layout/fg_recyclerview_refresh_0", com.zalratec.vmnovel.R.layout.fg_recyclerview_refresh);
      sKeys.put("layout/header_detail_0", com.zalratec.vmnovel.R.layout.header_detail);
      sKeys.put("layout/header_detail_2_0", com.zalratec.vmnovel.R.layout.header_detail_2);
      sKeys.put("layout/it_audio_timer_0", com.zalratec.vmnovel.R.layout.it_audio_timer);
      sKeys.put("layout/it_book_info_0", com.zalratec.vmnovel.R.layout.it_book_info);
      sKeys.put("layout/it_book_info_2_0", com.zalratec.vmnovel.R.layout.it_book_info_2);
      sKeys.put("layout/it_bookrack_grid_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid);
      sKeys.put("layout/it_bookrack_grid_2_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_2);
      sKeys.put("layout/it_bookrack_grid_inner_ad_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_inner_ad);
      sKeys.put("layout/it_bookrack_list_0", com.zalratec.vmnovel.R.layout.it_bookrack_list);
      sKeys.put("layout/it_classfy_5_0", com.zalratec.vmnovel.R.layout.it_classfy_5);
      sKeys.put("layout/it_comment_0", com.zalratec.vmnovel.R.layout.it_comment);
      sKeys.put("layout/it_detail_bottomfun_1_0", com.zalratec.vmnovel.R.layout.it_detail_bottomfun_1);
      sKeys.put("layout/it_detail_bottomfun_3_0", com.zalratec.vmnovel.R.layout.it_detail_bottomfun_3);
      sKeys.put("layout/it_detail_first_chapter_0", com.zalratec.vmnovel.R.layout.it_detail_first_chapter);
      sKeys.put("layout/it_detail_like_0", com.zalratec.vmnovel.R.layout.it_detail_like);
      sKeys.put("layout/it_detail_like_vm_0", com.zalratec.vmnovel.R.layout.it_detail_like_vm);
      sKeys.put("layout/it_gdt_ad_container_0", com.zalratec.vmnovel.R.layout.it_gdt_ad_container);
      sKeys.put("layout/it_player_guess_like_2_0", com.zalratec.vmnovel.R.layout.it_player_guess_like_2);
      sKeys.put("layout/it_player_listen_more_0", com.zalratec.vmnovel.R.layout.it_player_listen_more);
      sKeys.put("layout/it_rank_0", com.zalratec.vmnovel.R.layout.it_rank);
      sKeys.put("layout/it_readmore_0", com.zalratec.vmnovel.R.layout.it_readmore);
      sKeys.put("layout/it_sc_topic_0", com.zalratec.vmnovel.R.layout.it_sc_topic);
      sKeys.put("layout/it_vipat_coupons_0", com.zalratec.vmnovel.R.layout.it_vipat_coupons);
      sKeys.put("layout/it_vipat_pay_way_0", com.zalratec.vmnovel.R.layout.it_vipat_pay_way);
      sKeys.put("layout/it_vipat_product_0", com.zalratec.vmnovel.R.layout.it_vipat_product);
      sKeys.put("layout/it_vipat_product2_0", com.zalratec.vmnovel.R.layout.it_vipat_product2);
      sKeys.put("layout/it_vipat_product3_0", com.zalratec.vmnovel.R.layout.it_vipat_product3);
      sKeys.put("layout/vm_divider_line5_0", com.zalratec.vmnovel.R.layout.vm_divider_line5);
      sKeys.put("layout/vw_detail_footer_0", com.zalratec.vmnovel.R.layout.vw_detail_footer);
      // vw_no_book sits among the other vw_ entries here, though its constant is 100. The map has
      // no order, so placement among the puts means nothing.
      sKeys.put("layout/vw_no_book_0", com.zalratec.vmnovel.R.layout.vw_no_book);
      sKeys.put("layout/vw_no_file_0", com.zalratec.vmnovel.R.layout.vw_no_file);
      sKeys.put("layout/vw_no_net_0", com.zalratec.vmnovel.R.layout.vw_no_net);
      sKeys.put("layout/header_detail_3_0", com.zalratec.vmnovel.R.layout.header_detail_3);
      sKeys.put("layout/header_detail_4_0", com.zalratec.vmnovel.R.layout.header_detail_4);
      sKeys.put("layout/header_detail_5_0", com.zalratec.vmnovel.R.layout.header_detail_5);
      sKeys.put("layout/header_detail_6_0", com.zalratec.vmnovel.R.layout.header_detail_6);
      sKeys.put("layout/it_author_title_0", com.zalratec.vmnovel.R.layout.it_author_title);
      sKeys.put("layout/it_book_mode_2_0", com.zalratec.vmnovel.R.layout.it_book_mode_2);
      sKeys.put("layout/it_catalog_0", com.zalratec.vmnovel.R.layout.it_catalog);
      sKeys.put("layout/it_detail_bottomfun_2_0", com.zalratec.vmnovel.R.layout.it_detail_bottomfun_2);
      sKeys.put("layout/it_detail_comment_0", com.zalratec.vmnovel.R.layout.it_detail_comment);
      sKeys.put("layout/it_detail_comment_2_0", com.zalratec.vmnovel.R.layout.it_detail_comment_2);
      sKeys.put("layout/it_detail_like_2_0", com.zalratec.vmnovel.R.layout.it_detail_like_2);
      sKeys.put("layout/it_detail_like_3_0", com.zalratec.vmnovel.R.layout.it_detail_like_3);
      sKeys.put("layout/it_rank_title_0", com.zalratec.vmnovel.R.layout.it_rank_title);
      sKeys.put("layout/header_player_detail_0", com.zalratec.vmnovel.R.layout.header_player_detail);
      sKeys.put("layout/it_book_rack3_header_0", com.zalratec.vmnovel.R.layout.it_book_rack3_header);
      sKeys.put("layout/it_book_shortage_0", com.zalratec.vmnovel.R.layout.it_book_shortage);
      sKeys.put("layout/it_cate_title_1_0", com.zalratec.vmnovel.R.layout.it_cate_title_1);
      sKeys.put("layout/it_cate_title_2_0", com.zalratec.vmnovel.R.layout.it_cate_title_2);
      sKeys.put("layout/it_classify_0", com.zalratec.vmnovel.R.layout.it_classify);
      sKeys.put("layout/it_book_s_info_0", com.zalratec.vmnovel.R.layout.it_book_s_info);
      sKeys.put("layout/it_book_info_3_0", com.zalratec.vmnovel.R.layout.it_book_info_3);
      sKeys.put("layout/it_book_info_4_0", com.zalratec.vmnovel.R.layout.it_book_info_4);
      sKeys.put("layout/it_bookrack_list_4_0", com.zalratec.vmnovel.R.layout.it_bookrack_list_4);
      sKeys.put("layout/it_bookrack_list_ad_0", com.zalratec.vmnovel.R.layout.it_bookrack_list_ad);
      sKeys.put("layout/it_bookrack_grid_ad2_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_ad2);
      sKeys.put("layout/it_bookrack_grid_inner_ad_2_0", com.zalratec.vmnovel.R.layout.it_bookrack_grid_inner_ad_2);
      sKeys.put("layout/it_bookrack_list_inner_ad_0", com.zalratec.vmnovel.R.layout.it_bookrack_list_inner_ad);
      sKeys.put("layout/vw_footer_bottomline_0", com.zalratec.vmnovel.R.layout.vw_footer_bottomline);
      sKeys.put("layout/it_rank3_top_0", com.zalratec.vmnovel.R.layout.it_rank3_top);
      sKeys.put("layout/it_read_commend_0", com.zalratec.vmnovel.R.layout.it_read_commend);
      // This is the last entry. With it, getLayoutId knows 117 tags, the same count as the
      // constants and cases of getDataBinder.
      sKeys.put("layout/it_sc_list_ad_0", com.zalratec.vmnovel.R.layout.it_sc_list_ad);
    }
  }
}
