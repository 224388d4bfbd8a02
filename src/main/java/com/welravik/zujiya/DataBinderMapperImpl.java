/*
 * Builds Android data-binding objects for this app's layouts and answers the reverse lookups that
 * the data-binding library asks of a mapper. getDataBinder first turns a layout resource id into a
 * local index from 1 to 34 through INTERNAL_LAYOUT_ID_LOOKUP. A switch on that index then checks
 * the root view's tag against one expected string before building the matching binding.
 * getLayoutId goes the other way, from a tag string to a resource id, through InnerLayoutIdLookup,
 * and convertBrIdToString reads InnerBrLookup. Every table is static and filled once when its
 * class is initialized, so instances carry no state of their own.
 */
package com.welravik.zujiya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welravik.zujiya.databinding.AllMerchantNewHeadViewBindingImpl;
import com.welravik.zujiya.databinding.HomeNewHeadViewBindingImpl;
import com.welravik.zujiya.databinding.HomeNewStyleHeadViewBindingImpl;
import com.welravik.zujiya.databinding.HotMerchantNewItemBindingImpl;
import com.welravik.zujiya.databinding.ItemAddresBindingImpl;
import com.welravik.zujiya.databinding.ItemCashProBindingImpl;
import com.welravik.zujiya.databinding.ItemChildAgreementRecordBindingImpl;
import com.welravik.zujiya.databinding.ItemCouponBindingImpl;
import com.welravik.zujiya.databinding.ItemCreateEmergencyBindingImpl;
import com.welravik.zujiya.databinding.ItemHelpCenterChildBindingImpl;
import com.welravik.zujiya.databinding.ItemHelpCenterParentBindingImpl;
import com.welravik.zujiya.databinding.ItemHomeHorTopicChildBindingImpl;
import com.welravik.zujiya.databinding.ItemHotMerchantNewBindingImpl;
import com.welravik.zujiya.databinding.ItemMerchantTopicChildBindingImpl;
import com.welravik.zujiya.databinding.ItemNormalMerchantBindingImpl;
import com.welravik.zujiya.databinding.ItemOrderRecordBindingImpl;
import com.welravik.zujiya.databinding.ItemParentAgreementRecordBindingImpl;
import com.welravik.zujiya.databinding.ItemPictureBindingImpl;
import com.welravik.zujiya.databinding.ItemProductServiceBindingImpl;
import com.welravik.zujiya.databinding.ItemRelationTextBindingImpl;
import com.welravik.zujiya.databinding.ItemTagBindingImpl;
import com.welravik.zujiya.databinding.LayoutCashTopicBindingImpl;
import com.welravik.zujiya.databinding.LayoutEmptyViewBindingImpl;
import com.welravik.zujiya.databinding.LayoutHomeHeadBindingImpl;
import com.welravik.zujiya.databinding.LayoutHomeHorTopicBindingImpl;
import com.welravik.zujiya.databinding.LayoutHomeVerTopicBindingImpl;
import com.welravik.zujiya.databinding.LayoutMerchantTopicBindingImpl;
import com.welravik.zujiya.databinding.MerchantItemCategoryProductListBindingImpl;
import com.welravik.zujiya.databinding.NewItemCategoryPoneListBindingImpl;
import com.welravik.zujiya.databinding.NewItemCategoryPoneListSkeletonBindingImpl;
import com.welravik.zujiya.databinding.NormalMerchantNewItemBindingImpl;
import com.welravik.zujiya.databinding.PettyCashHeadViewBindingImpl;
import com.welravik.zujiya.databinding.StickyrvItemMainFeedsBindingImpl;
import com.welravik.zujiya.databinding.StrictHeadViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each of the 34 layouts must appear in three places that have to stay in step: an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view switch with its exact tag string, and the
 * same tag string in InnerLayoutIdLookup. A layout missing from the first is silently treated as
 * unknown, and getDataBinder returns null for it. A tag string that differs between the switch and
 * InnerLayoutIdLookup makes the two directions disagree.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. The value 0 therefore has to mean "not a layout of this mapper", and a constant equal to
   * 0 would make its layout unreachable.
   */
  private static final int LAYOUT_ALLMERCHANTNEWHEADVIEW = 1;

  private static final int LAYOUT_HOMENEWHEADVIEW = 2;

  private static final int LAYOUT_HOMENEWSTYLEHEADVIEW = 3;

  private static final int LAYOUT_HOTMERCHANTNEWITEM = 4;

  private static final int LAYOUT_ITEMADDRES = 5;

  private static final int LAYOUT_ITEMCASHPRO = 6;

  private static final int LAYOUT_ITEMCHILDAGREEMENTRECORD = 7;

  private static final int LAYOUT_ITEMCOUPON = 8;

  private static final int LAYOUT_ITEMCREATEEMERGENCY = 9;

  private static final int LAYOUT_ITEMHELPCENTERCHILD = 10;

  private static final int LAYOUT_ITEMHELPCENTERPARENT = 11;

  private static final int LAYOUT_ITEMHOMEHORTOPICCHILD = 12;

  private static final int LAYOUT_ITEMHOTMERCHANTNEW = 13;

  private static final int LAYOUT_ITEMMERCHANTTOPICCHILD = 14;

  private static final int LAYOUT_ITEMNORMALMERCHANT = 15;

  private static final int LAYOUT_ITEMORDERRECORD = 16;

  private static final int LAYOUT_ITEMPARENTAGREEMENTRECORD = 17;

  private static final int LAYOUT_ITEMPICTURE = 18;

  private static final int LAYOUT_ITEMPRODUCTSERVICE = 19;

  private static final int LAYOUT_ITEMRELATIONTEXT = 20;

  private static final int LAYOUT_ITEMTAG = 21;

  private static final int LAYOUT_LAYOUTCASHTOPIC = 22;

  private static final int LAYOUT_LAYOUTEMPTYVIEW = 23;

  private static final int LAYOUT_LAYOUTHOMEHEAD = 24;

  private static final int LAYOUT_LAYOUTHOMEHORTOPIC = 25;

  private static final int LAYOUT_LAYOUTHOMEVERTOPIC = 26;

  private static final int LAYOUT_LAYOUTMERCHANTTOPIC = 27;

  private static final int LAYOUT_MERCHANTITEMCATEGORYPRODUCTLIST = 28;

  private static final int LAYOUT_NEWITEMCATEGORYPONELIST = 29;

  private static final int LAYOUT_NEWITEMCATEGORYPONELISTSKELETON = 30;

  private static final int LAYOUT_NORMALMERCHANTNEWITEM = 31;

  private static final int LAYOUT_PETTYCASHHEADVIEW = 32;

  private static final int LAYOUT_STICKYRVITEMMAINFEEDS = 33;

  private static final int LAYOUT_STRICTHEADVIEW = 34;

  /**
   * Maps resource ids from R.layout to the local constants above. The 34 is only the initial
   * capacity, so adding a layout does not overflow it. R.layout ids are used as keys, not as array
   * positions, because their numeric values are large and not contiguous.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(34);

  static {
    // Filled once in the static initializer, before any getDataBinder call can run. Each layout id
    // appears exactly once, so no later put overwrites an earlier one.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.all_merchant_new_head_view, LAYOUT_ALLMERCHANTNEWHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.home_new_head_view, LAYOUT_HOMENEWHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.home_new_style_head_view, LAYOUT_HOMENEWSTYLEHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.hot_merchant_new_item, LAYOUT_HOTMERCHANTNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_addres, LAYOUT_ITEMADDRES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_cash_pro, LAYOUT_ITEMCASHPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_child_agreement_record, LAYOUT_ITEMCHILDAGREEMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_coupon, LAYOUT_ITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_create_emergency, LAYOUT_ITEMCREATEEMERGENCY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_help_center_child, LAYOUT_ITEMHELPCENTERCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_help_center_parent, LAYOUT_ITEMHELPCENTERPARENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_home_hor_topic_child, LAYOUT_ITEMHOMEHORTOPICCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_hot_merchant_new, LAYOUT_ITEMHOTMERCHANTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_merchant_topic_child, LAYOUT_ITEMMERCHANTTOPICCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_normal_merchant, LAYOUT_ITEMNORMALMERCHANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_order_record, LAYOUT_ITEMORDERRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_parent_agreement_record, LAYOUT_ITEMPARENTAGREEMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_picture, LAYOUT_ITEMPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_product_service, LAYOUT_ITEMPRODUCTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_relation_text, LAYOUT_ITEMRELATIONTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.item_tag, LAYOUT_ITEMTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_cash_topic, LAYOUT_LAYOUTCASHTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_empty_view, LAYOUT_LAYOUTEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_home_head, LAYOUT_LAYOUTHOMEHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_home_hor_topic, LAYOUT_LAYOUTHOMEHORTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_home_ver_topic, LAYOUT_LAYOUTHOMEVERTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.layout_merchant_topic, LAYOUT_LAYOUTMERCHANTTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.merchant_item_category_product_list, LAYOUT_MERCHANTITEMCATEGORYPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.new_item_category_pone_list, LAYOUT_NEWITEMCATEGORYPONELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.new_item_category_pone_list_skeleton, LAYOUT_NEWITEMCATEGORYPONELISTSKELETON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.normal_merchant_new_item, LAYOUT_NORMALMERCHANTNEWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.petty_cash_head_view, LAYOUT_PETTYCASHHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.stickyrv_item_main_feeds, LAYOUT_STICKYRVITEMMAINFEEDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.welravik.zujiya.R.layout.strict_head_view, LAYOUT_STRICTHEADVIEW);
  }

  /**
   * Builds the binding for a layout inflated as a single root view, or returns null when the
   * layout id is not one of this mapper's 34 entries. For a known layout, the root view must carry
   * a tag, or the call fails.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For an id from another module or an unknown id, get returns 0, which the next check turns
    // into the null result at the end of the method.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is read only after the layout is known to belong here. A view from some other layout
    // therefore gets null back instead of an exception, even when it has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose view lacks a tag fails hard rather than returning null. A null result
      // here would be indistinguishable from "unknown layout", and the caller would go on without
      // a binding.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Worked example: R.layout.item_coupon is looked up as 8, so case LAYOUT_ITEMCOUPON runs,
      // and a view tagged "layout/item_coupon_0" yields a new ItemCouponBindingImpl. With any
      // other tag, that case throws instead.
      switch(localizedLayoutId) {
        case  LAYOUT_ALLMERCHANTNEWHEADVIEW: {
          // The comparison is an exact String.equals on the tag object, so a non-String tag, or a
          // String with any difference in case or suffix, never matches. Calling equals on the
          // literal rather than on the tag also means a tag of any type is handled without a cast.
          if ("layout/all_merchant_new_head_view_0".equals(tag)) {
            return new AllMerchantNewHeadViewBindingImpl(component, view);
          }
          // A wrong tag on a known layout throws rather than falling through. Without this throw,
          // execution would reach the return null at the end, and the mismatch would look like an
          // unknown layout.
          throw new IllegalArgumentException("The tag for all_merchant_new_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWHEADVIEW: {
          if ("layout/home_new_head_view_0".equals(tag)) {
            return new HomeNewHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENEWSTYLEHEADVIEW: {
          if ("layout/home_new_style_head_view_0".equals(tag)) {
            return new HomeNewStyleHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_new_style_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_HOTMERCHANTNEWITEM: {
          if ("layout/hot_merchant_new_item_0".equals(tag)) {
            return new HotMerchantNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hot_merchant_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDRES: {
          if ("layout/item_addres_0".equals(tag)) {
            return new ItemAddresBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_addres is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCASHPRO: {
          if ("layout/item_cash_pro_0".equals(tag)) {
            return new ItemCashProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_cash_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHILDAGREEMENTRECORD: {
          if ("layout/item_child_agreement_record_0".equals(tag)) {
            return new ItemChildAgreementRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_child_agreement_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOUPON: {
          if ("layout/item_coupon_0".equals(tag)) {
            return new ItemCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEEMERGENCY: {
          if ("layout/item_create_emergency_0".equals(tag)) {
            return new ItemCreateEmergencyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_emergency is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPCENTERCHILD: {
          if ("layout/item_help_center_child_0".equals(tag)) {
            return new ItemHelpCenterChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_center_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHELPCENTERPARENT: {
          if ("layout/item_help_center_parent_0".equals(tag)) {
            return new ItemHelpCenterParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_help_center_parent is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEHORTOPICCHILD: {
          if ("layout/item_home_hor_topic_child_0".equals(tag)) {
            return new ItemHomeHorTopicChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_hor_topic_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTMERCHANTNEW: {
          if ("layout/item_hot_merchant_new_0".equals(tag)) {
            return new ItemHotMerchantNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_merchant_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMERCHANTTOPICCHILD: {
          if ("layout/item_merchant_topic_child_0".equals(tag)) {
            return new ItemMerchantTopicChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_merchant_topic_child is invalid. Received: " + tag);
        }
        // Two similarly named layouts, such as item_normal_merchant here and
        // normal_merchant_new_item further down, are separate keys with separate binding classes.
        // Each one is matched only by its own tag string.
        case  LAYOUT_ITEMNORMALMERCHANT: {
          if ("layout/item_normal_merchant_0".equals(tag)) {
            return new ItemNormalMerchantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_normal_merchant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERRECORD: {
          if ("layout/item_order_record_0".equals(tag)) {
            return new ItemOrderRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPARENTAGREEMENTRECORD: {
          if ("layout/item_parent_agreement_record_0".equals(tag)) {
            return new ItemParentAgreementRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_parent_agreement_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPICTURE: {
          if ("layout/item_picture_0".equals(tag)) {
            return new ItemPictureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_picture is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPRODUCTSERVICE: {
          if ("layout/item_product_service_0".equals(tag)) {
            return new ItemProductServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_product_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRELATIONTEXT: {
          if ("layout/item_relation_text_0".equals(tag)) {
            return new ItemRelationTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_relation_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAG: {
          if ("layout/item_tag_0".equals(tag)) {
            return new ItemTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCASHTOPIC: {
          if ("layout/layout_cash_topic_0".equals(tag)) {
            return new LayoutCashTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_cash_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTEMPTYVIEW: {
          if ("layout/layout_empty_view_0".equals(tag)) {
            return new LayoutEmptyViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHEAD: {
          if ("layout/layout_home_head_0".equals(tag)) {
            return new LayoutHomeHeadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_head is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEHORTOPIC: {
          if ("layout/layout_home_hor_topic_0".equals(tag)) {
            return new LayoutHomeHorTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_hor_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEVERTOPIC: {
          if ("layout/layout_home_ver_topic_0".equals(tag)) {
            return new LayoutHomeVerTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_ver_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTMERCHANTTOPIC: {
          if ("layout/layout_merchant_topic_0".equals(tag)) {
            return new LayoutMerchantTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_merchant_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_MERCHANTITEMCATEGORYPRODUCTLIST: {
          if ("layout/merchant_item_category_product_list_0".equals(tag)) {
            return new MerchantItemCategoryProductListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for merchant_item_category_product_list is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWITEMCATEGORYPONELIST: {
          if ("layout/new_item_category_pone_list_0".equals(tag)) {
            return new NewItemCategoryPoneListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_category_pone_list is invalid. Received: " + tag);
        }
        // The skeleton layout has its own index, 30, and its own binding class, even though its
        // name extends new_item_category_pone_list (index 29). The two tags differ, so neither
        // case accepts the other's view.
        case  LAYOUT_NEWITEMCATEGORYPONELISTSKELETON: {
          if ("layout/new_item_category_pone_list_skeleton_0".equals(tag)) {
            return new NewItemCategoryPoneListSkeletonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_item_category_pone_list_skeleton is invalid. Received: " + tag);
        }
        case  LAYOUT_NORMALMERCHANTNEWITEM: {
          if ("layout/normal_merchant_new_item_0".equals(tag)) {
            return new NormalMerchantNewItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for normal_merchant_new_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PETTYCASHHEADVIEW: {
          if ("layout/petty_cash_head_view_0".equals(tag)) {
            return new PettyCashHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for petty_cash_head_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STICKYRVITEMMAINFEEDS: {
          if ("layout/stickyrv_item_main_feeds_0".equals(tag)) {
            return new StickyrvItemMainFeedsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for stickyrv_item_main_feeds is invalid. Received: " + tag);
        }
        case  LAYOUT_STRICTHEADVIEW: {
          if ("layout/strict_head_view_0".equals(tag)) {
            return new StrictHeadViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for strict_head_view is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local index is 0 or negative, that is, when the layout id was not
    // found. Every known index either returns a binding or throws inside its case.
    return null;
  }

  /**
   * Variant for a layout whose inflation yields several root views. It validates the same way as
   * the single-view method but has no cases in its switch.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so the views[0] access below is never
    // reached with nothing to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same translation as the single-view method, so an unknown layout id again gives 0
    // and leads to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and the other views in the array are not inspected
      // here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for a known layout with a tagged first view, control falls
      // through to return null. As written, this method returns null for every input or throws
      // when the first view has no tag.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Converts a root-view tag string back into its R.layout id, or returns 0 when the tag is null
   * or unknown. This is the inverse of the tag check in getDataBinder: for example,
   * "layout/item_tag_0" gives R.layout.item_tag.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 directly. Passing it on to HashMap.get would also return null and end
    // in 0, but this early return skips the map and its class initialization.
    if (tag == null) {
      return 0;
    }
    // Reading sKeys here is what triggers InnerLayoutIdLookup's static initializer, so the map is
    // built on the first call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because auto-unboxing a null Integer would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name held for a local id, or null for any id other than 0, because SparseArray.get
   * returns null for a missing key and InnerBrLookup holds only key 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers the data-binding library should consult alongside this one. Here that
   * is only the library's own base-adapters mapper, which is why the list is sized for one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A fresh instance is created on every call, and the returned list is a new mutable ArrayList
    // each time.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the id-to-name table. Its static initializer runs only when sKeys is first
   * read in convertBrIdToString, and JVM class initialization guarantees that this happens once,
   * even with concurrent callers.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, mapped to "_all". Every other id falls through to null in
      // convertBrIdToString.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class for the tag-to-layout map used by getLayoutId. It is kept separate so the
   * 34-entry HashMap is built only when a tag lookup first happens, with class initialization
   * making the build happen once.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(34);

    static {
      // Each key must match, character for character, the string that getDataBinder compares in
      // the corresponding case. If the two differ, getLayoutId and getDataBinder would disagree
      // about which tag belongs to the layout.
      sKeys.put("layout/all_merchant_new_head_view_0", com.welravik.zujiya.R.layout.all_merchant_new_head_view);
      sKeys.put("layout/home_new_head_view_0", com.welravik.zujiya.R.layout.home_new_head_view);
      sKeys.put("layout/home_new_style_head_view_0", com.welravik.zujiya.R.layout.home_new_style_head_view);
      sKeys.put("layout/hot_merchant_new_item_0", com.welravik.zujiya.R.layout.hot_merchant_new_item);
      sKeys.put("layout/item_addres_0", com.welravik.zujiya.R.layout.item_addres);
      sKeys.put("layout/item_cash_pro_0", com.welravik.zujiya.R.layout.item_cash_pro);
      sKeys.put("layout/item_child_agreement_record_0", com.welravik.zujiya.R.layout.item_child_agreement_record);
      sKeys.put("layout/item_coupon_0", com.welravik.zujiya.R.layout.item_coupon);
      sKeys.put("layout/item_create_emergency_0", com.welravik.zujiya.R.layout.item_create_emergency);
      sKeys.put("layout/item_help_center_child_0", com.welravik.zujiya.R.layout.item_help_center_child);
      sKeys.put("layout/item_help_center_parent_0", com.welravik.zujiya.R.layout.item_help_center_parent);
      sKeys.put("layout/item_home_hor_topic_child_0", com.welravik.zujiya.R.layout.item_home_hor_topic_child);
      sKeys.put("layout/item_hot_merchant_new_0", com.welravik.zujiya.R.layout.item_hot_merchant_new);
      sKeys.put("layout/item_merchant_topic_child_0", com.welravik.zujiya.R.layout.item_merchant_topic_child);
      sKeys.put("layout/item_normal_merchant_0", com.welravik.zujiya.R.layout.item_normal_merchant);
      sKeys.put("layout/item_order_record_0", com.welravik.zujiya.R.layout.item_order_record);
      sKeys.put("layout/item_parent_agreement_record_0", com.welravik.zujiya.R.layout.item_parent_agreement_record);
      sKeys.put("layout/item_picture_0", com.welravik.zujiya.R.layout.item_picture);
      sKeys.put("layout/item_product_service_0", com.welravik.zujiya.R.layout.item_product_service);
      sKeys.put("layout/item_relation_text_0", com.welravik.zujiya.R.layout.item_relation_text);
      sKeys.put("layout/item_tag_0", com.welravik.zujiya.R.layout.item_tag);
      sKeys.put("layout/layout_cash_topic_0", com.welravik.zujiya.R.layout.layout_cash_topic);
      sKeys.put("layout/layout_empty_view_0", com.welravik.zujiya.R.layout.layout_empty_view);
      sKeys.put("layout/layout_home_head_0", com.welravik.zujiya.R.layout.layout_home_head);
      sKeys.put("layout/layout_home_hor_topic_0", com.welravik.zujiya.R.layout.layout_home_hor_topic);
      sKeys.put("layout/layout_home_ver_topic_0", com.welravik.zujiya.R.layout.layout_home_ver_topic);
      sKeys.put("layout/layout_merchant_topic_0", com.welravik.zujiya.R.layout.layout_merchant_topic);
      sKeys.put("layout/merchant_item_category_product_list_0", com.welravik.zujiya.R.layout.merchant_item_category_product_list);
      sKeys.put("layout/new_item_category_pone_list_0", com.welravik.zujiya.R.layout.new_item_category_pone_list);
      sKeys.put("layout/new_item_category_pone_list_skeleton_0", com.welravik.zujiya.R.layout.new_item_category_pone_list_skeleton);
      sKeys.put("layout/normal_merchant_new_item_0", com.welravik.zujiya.R.layout.normal_merchant_new_item);
      sKeys.put("layout/petty_cash_head_view_0", com.welravik.zujiya.R.layout.petty_cash_head_view);
      sKeys.put("layout/stickyrv_item_main_feeds_0", com.welravik.zujiya.R.layout.stickyrv_item_main_feeds);
      sKeys.put("layout/strict_head_view_0", com.welravik.zujiya.R.layout.strict_head_view);
    }
  }
}
