/*
 * Backs the VIP purchase screens. onCreate fills the user's VIP state from stored prefs, then
 * loads products, coupons and pay ways from vipInfo and chooses the first product and first pay
 * way. Row taps go through selectProduct and selectPayWay, which mark only the tapped row and copy
 * the chosen product's texts into the screen fields. pay sends the chosen product flag, pay way
 * and bookId to postOrder and keeps the answer as pendingOrder. It then posts an AliPayEvent, runs
 * the order's form POST off the main thread, or opens the order address in PayWebsiteAt. goPay is
 * the screen's way back in for the AliPayEvent case, and the screen reaches pendingOrder through
 * its getter and setter.
 */
package com.zalratec.vmnovel.ui.activity.vip;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.ToastUtils;
import com.zalratec.vmnovel.AppConstant;
import com.zalratec.vmnovel.BR;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.AliPayEvent;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.data.entity.VipOrderResp;
import com.zalratec.vmnovel.data.network.BaseRepository;
import com.zalratec.vmnovel.data.network.BookApi;
import com.zalratec.vmnovel.mvvmhabit.base.BaseViewModel;
import com.zalratec.vmnovel.mvvmhabit.base.ItemViewModel;
import com.zalratec.vmnovel.mvvmhabit.binding.command.BindingCommand;
import com.zalratec.vmnovel.mvvmhabit.bus.RxBus;
import com.zalratec.vmnovel.net.callback.SimpleEasySubscriber;
import com.zalratec.vmnovel.ui.activity.website.PayWebsiteAt;
import com.zalratec.vmnovel.ui.activity.website.WebsiteAt;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.OkHttpUtil;
import com.zalratec.vmnovel.utils.manager.PrefsManager;

import org.jetbrains.annotations.NotNull;

import java.util.Collections;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import okhttp3.Headers;

/**
 * The VIP page of VipAt…Vip4At (each layout binds its own names for the same data): the user and
 * VIP state, the products and pay ways from the server (vipInfo), the chosen product's texts and
 * coupon, and paying: an order is placed (postOrder) and its pay page opened in PayWebsiteAt;
 * Alipay orders go through AliPayEvent to the screen's goPay. The order stays pending, so the
 * screen asks for the result (VipOpenSureDg) when it shows again. Nothing here marks a user VIP:
 * that is the server's answer to the paid order.
 * The many getters are the names the variant bindings read; commands are raw because the
 * bindings want them with different type arguments.
 */
public class VipVM extends BaseViewModel<BaseRepository> {
    /**
     * The book the purchase is made from, sent unchanged as the third argument of postOrder; it
     * stays 0 until setBookId is called.
     */
    private int bookId;
    /**
     * Written by pay once the server returns an order, by goPay with only a pay address when none
     * is held, and by the setter; it is kept so the screen can ask for the result later.
     */
    private VipOrderResp.OrderBean pendingOrder;

    private final ObservableField<String> title = new ObservableField<>("开通会员");
    private final ObservableField<String> userName = new ObservableField<>();
    private final ObservableField<String> desc = new ObservableField<>();
    private final ObservableField<String> tipText = new ObservableField<>("立即开通");
    /**
     * True when XsApp.isVip is set or the stored user has is_vip 1; only loadUser writes it.
     */
    private final ObservableField<Boolean> vipFlag = new ObservableField<>(false);
    // the chosen product
    private final ObservableField<String> name = new ObservableField<>();
    /**
     * Subtitle, price, condition and validity are copied from the chosen product in selectProduct;
     * condition and validity come from the product's ticket fields.
     */
    private final ObservableField<String> subtitle = new ObservableField<>();
    private final ObservableField<String> price = new ObservableField<>();
    private final ObservableField<String> condition = new ObservableField<>();
    private final ObservableField<String> validity = new ObservableField<>();

    private final ObservableList<ProductItemViewModel> products = new ObservableArrayList<>();
    private final ObservableList<PayWayItem> payWays = new ObservableArrayList<>();
    /**
     * Each coupon model holds the same bean instance as its product row, and selectProduct and the
     * coupon click match the two by reference.
     */
    private final ObservableList<VipCouponsModel> coupons = new ObservableArrayList<>();
    /**
     * Three row layouts serve the same product list, one for each screen variant; pay ways and
     * coupons have one layout each.
     */
    private final ItemBinding<ProductItemViewModel> productBinding = ItemBinding.of(BR.viewModel, R.layout.it_vipat_product);
    private final ItemBinding<ProductItemViewModel> product2Binding = ItemBinding.of(BR.viewModel, R.layout.it_vipat_product2);
    private final ItemBinding<ProductItemViewModel> product3Binding = ItemBinding.of(BR.viewModel, R.layout.it_vipat_product3);
    private final ItemBinding<PayWayItem> payWayBinding = ItemBinding.of(BR.viewModel, R.layout.it_vipat_pay_way);
    private final ItemBinding<VipCouponsModel> couponBinding = ItemBinding.of(BR.viewModel, R.layout.it_vipat_coupons);

    /**
     * Stays null until loadProducts gets a non-empty product or pay way list; pay refuses to order
     * while either one is null.
     */
    private ProductItemViewModel selectedProduct;
    private PayWayItem selectedPayWay;

    /**
     * The commands are raw types because protocolCommand takes the tapped View to get a Context,
     * while the others take no argument.
     */
    private final BindingCommand backCommand = new BindingCommand<>(this::finish);
    private final BindingCommand payCommand = new BindingCommand<>(this::pay);
    private final BindingCommand protocolCommand = new BindingCommand<View>(view ->
            WebsiteAt.Companion.start(view.getContext(), AppConstant.INSTANCE.getProtocolVip(), "会员协议"));
    /**
     * Only rereads the stored user; products are not fetched again.
     */
    private final BindingCommand refreshCommand = new BindingCommand<>(this::loadUser);

    public VipVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // loadUser reads prefs synchronously, so the user texts are set before the product request
        // begins.
        loadUser();
        loadProducts();
    }

    private void loadUser() {
        UserInfoResp.UserInfo info = PrefsManager.INSTANCE.getUserInfo();
        // Either source counts as VIP, so the app-wide flag alone makes a screen with no stored
        // user show as VIP.
        boolean vip = XsApp.isVip || (info != null && info.is_vip() == 1);
        vipFlag.set(vip);
        // For example, no stored user gives 游客, and a user with an empty nickname and user_id 42
        // gives ID:42.
        userName.set(info == null ? "游客" : (TextUtils.isEmpty(info.getNickname()) ? "ID:" + info.getUser_id() : info.getNickname()));
        // Expiry text has three cases. A non-VIP gets the not-member text. A VIP with no stored
        // user or no expiry date, as when only XsApp.isVip is set, counts as permanent. Otherwise
        // the expiry date is shown.
        if (!vip) {
            desc.set("您还不是会员");
        } else if (info == null || TextUtils.isEmpty(info.getVip_expire())) {
            desc.set("永久VIP");
        } else {
            desc.set("会员到期时间：" + info.getVip_expire());
        }
        // The pay button wording follows the same vip value: renew for members, open for everyone
        // else.
        tipText.set(vip ? "立即续费" : "立即开通");
    }

    /**
     * The loading dialog shown here is dismissed in onFinish.
     */
    private void loadProducts() {
        showDialog();
        BookApi.getInstance().vipInfo().subscribe(new SimpleEasySubscriber<VipAtResp>() {
            @NotNull
            @Override
            public Class<VipAtResp> getClassType() {
                return VipAtResp.class;
            }

            @Override
            public void onSuccess(VipAtResp resp) {
                // A failed code or a missing result returns before anything is cleared, so the
                // earlier rows and choices stay as they were.
                if (!FunUtils.INSTANCE.isSuccess(resp.getCode()) || resp.getResult() == null) {
                    showToast(resp.getMessage() == null ? "获取会员信息失败" : resp.getMessage());
                    return;
                }
                // The lists are cleared only after a good answer; a null products or methods list
                // leaves that list empty.
                products.clear();
                coupons.clear();
                if (resp.getResult().getProducts() != null) {
                    for (VipAtResp.ProductBean bean : resp.getResult().getProducts()) {
                        products.add(new ProductItemViewModel(VipVM.this, bean));
                        // Only products with a ticket name get a coupon row, the same test
                        // ProductItemViewModel uses to show its status view.
                        if (!TextUtils.isEmpty(bean.getTicket_name())) {
                            coupons.add(new VipCouponsModel(VipVM.this, bean));
                        }
                    }
                }
                payWays.clear();
                if (resp.getResult().getMethods() != null) {
                    for (VipAtResp.MethodBean bean : resp.getResult().getMethods()) {
                        payWays.add(new PayWayItem(VipVM.this, bean));
                    }
                }
                // Each good answer resets the choice to the first product and the first pay way,
                // so earlier taps do not survive a reload.
                if (!products.isEmpty()) selectProduct(products.get(0));
                if (!payWays.isEmpty()) selectPayWay(payWays.get(0));
            }

            @Override
            public void onFail(@NotNull String reason) {
                showToast("网络异常");
            }

            @Override
            public void onFinish(boolean suc, VipAtResp result, Throwable throwable) {
                dismissDialog();
            }
        });
    }

    /**
     * Called by product taps, coupon taps and loadProducts. For example, with three products,
     * tapping the second sets their selectedState to false, true, false and copies the second
     * bean's texts into the screen fields.
     */
    void selectProduct(ProductItemViewModel item) {
        selectedProduct = item;
        // The bean is never null, because each row sets it in its constructor.
        VipAtResp.ProductBean bean = item.data.getValue();
        for (ProductItemViewModel p : products) p.selectedState.setValue(p == item);
        // Coupons are matched by bean identity, so only the coupon built from this bean is marked;
        // choosing a product without a ticket unmarks every coupon.
        for (VipCouponsModel c : coupons) c.selected.setValue(c.coupons == bean);
        name.set(bean.getName());
        subtitle.set(bean.getSubhead());
        price.set(bean.getPrice());
        condition.set(bean.getTicket_condition());
        validity.set(bean.getTicket_validity());
    }

    /**
     * Pay ways use the same single-choice rule; checkedLiveData drives each row's check mark.
     */
    void selectPayWay(PayWayItem item) {
        selectedPayWay = item;
        for (PayWayItem p : payWays) p.checkedLiveData.setValue(p == item);
    }

    /**
     * Places the order for the chosen product and pay way.
     */
    private void pay() {
        // loadProducts normally sets both choices; these guards cover an empty or failed product
        // or pay way list.
        if (selectedProduct == null) {
            ToastUtils.showShort("请选择要开通的会员");
            return;
        }
        if (selectedPayWay == null) {
            ToastUtils.showShort("请选择支付方式");
            return;
        }
        // Sends the product flag, the pay way code and bookId; the dialog is dismissed in
        // onFinish.
        showDialog();
        BookApi.getInstance().postOrder(selectedProduct.data.getValue().getFlag(),
                selectedPayWay.methodLiveData.getValue().getPayway(), bookId)
                .subscribe(new SimpleEasySubscriber<VipOrderResp>() {
                    @NotNull
                    @Override
                    public Class<VipOrderResp> getClassType() {
                        return VipOrderResp.class;
                    }

                    @Override
                    public void onSuccess(VipOrderResp resp) {
                        VipOrderResp.OrderBean order = resp.getResult();
                        // With no order, the server message or a default text is shown and
                        // pendingOrder is left as it was.
                        if (order == null) {
                            ToastUtils.showLong(resp.getMessage() == null ? "下单失败，请稍后再试..." : resp.getMessage());
                            return;
                        }
                        // Stored before the branch below, so every path leaves the order pending
                        // for the screen's result check.
                        pendingOrder = order;
                        // Channel 12 goes through RxBus as an AliPayEvent carrying the order URL;
                        // the screen's goPay then opens it and finds pendingOrder already set.
                        if (order.getPay_channel() == 12) {
                            RxBus.getDefault().post(new AliPayEvent(order.getUrl()));
                        } else if ("POST".equals(order.getMethod())) {
                            // The form POST blocks, so it runs on io; its answer is the pay page.
                            Observable.fromCallable(() -> {
                                // Posts the order body with its headers; a null header map is
                                // replaced by an empty one because okhttp's Headers.of needs a
                                // non-null map.
                                String page = OkHttpUtil.INSTANCE.post(order.getUrl(), order.getBody(),
                                        Headers.of(order.getHeaders() == null ? Collections.<String, String>emptyMap() : order.getHeaders()));
                                // RxJava 2's fromCallable cannot emit null, so a null answer
                                // becomes an empty page instead of landing in the error toast.
                                return page == null ? "" : page;
                            }).subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(page -> PayWebsiteAt.Companion.start(getApplication(), page),
                                            e -> ToastUtils.showLong("下单失败，请稍后再试..."));
                        } else if (order.getUrl() != null) {
                            // An order with any other method opens its address directly.
                            // PayWebsiteAt loads http(s) text as a URL and anything else as HTML,
                            // and its start adds NEW_TASK, which starting from the application
                            // context needs.
                            PayWebsiteAt.Companion.start(getApplication(), order.getUrl());
                        }
                    }

                    @Override
                    public void onFail(@NotNull String reason) {
                        ToastUtils.showLong("下单失败，请稍后再试...");
                    }

                    @Override
                    public void onFinish(boolean suc, VipOrderResp result, Throwable throwable) {
                        dismissDialog();
                    }
                });
    }

    /**
     * Opens an order's pay page (AliPayEvent); the order counts as pending until the screen shows
     * again.
     */
    public void goPay(String payUrl, Activity activity) {
        // An order already placed by pay is kept; only when none is held is one made with just the
        // URL, so the screen still sees a pending order.
        if (pendingOrder == null) {
            pendingOrder = new VipOrderResp.OrderBean();
            pendingOrder.setUrl(payUrl);
        }
        // Started from the screen's own activity here, unlike pay, which uses the application
        // context.
        PayWebsiteAt.Companion.start(activity, payUrl);
    }

    public int getBookId() {
        return bookId;
    }

    public void setBookId(int bookId) {
        this.bookId = bookId;
    }

    /**
     * Inside this class, only pay, goPay and this setter write the pending order.
     */
    public VipOrderResp.OrderBean getPendingOrder() {
        return pendingOrder;
    }

    public void setPendingOrder(VipOrderResp.OrderBean pendingOrder) {
        this.pendingOrder = pendingOrder;
    }

    // texts
    public ObservableField<String> getTitle() { return title; }
    /**
     * Several getter names return the same field, so layouts that bind different names share one
     * value and one update.
     */
    public ObservableField<String> getTitleField() { return title; }
    public ObservableField<String> getTitleText() { return title; }
    public ObservableField<String> getUserName() { return userName; }
    public ObservableField<String> getAuthorText() { return userName; }
    public ObservableField<String> getDesc() { return desc; }
    public ObservableField<String> getDescText() { return desc; }
    public ObservableField<String> getTipText() { return tipText; }
    public ObservableField<String> getTagText() { return tipText; }
    public ObservableField<Boolean> getVipFlag() { return vipFlag; }
    public ObservableField<String> getName() { return name; }
    /**
     * titleClickArg is the chosen product's name, and descClickArg is its subtitle.
     */
    public ObservableField<String> getTitleClickArg() { return name; }
    public ObservableField<String> getSubtitle() { return subtitle; }
    public ObservableField<String> getSubtitleField() { return subtitle; }
    public ObservableField<String> getDescClickArg() { return subtitle; }
    public ObservableField<String> getPrice() { return price; }
    public ObservableField<String> getCondition() { return condition; }
    public ObservableField<String> getValidity() { return validity; }

    // lists: products, pay ways, coupons
    public ObservableList<ProductItemViewModel> getList() { return products; }
    /**
     * Every product list getter returns the same products list; the row layout a variant gets
     * depends on the ItemBinding getter it pairs with it.
     */
    public ObservableList<ProductItemViewModel> getPriceList() { return products; }
    public ObservableList<ProductItemViewModel> getLeftItems() { return products; }
    public ObservableList<ProductItemViewModel> getFirstList() { return products; }
    public ObservableList<PayWayItem> getPayList() { return payWays; }
    public ObservableList<PayWayItem> getRightItems() { return payWays; }
    public ObservableList<PayWayItem> getSecondList() { return payWays; }
    public ObservableList<VipCouponsModel> getThirdList() { return coupons; }
    public ItemBinding<ProductItemViewModel> getItemBinding() { return productBinding; }
    /**
     * priceItemBinding and leftItemBinding share the second product layout, and firstItemView uses
     * the third.
     */
    public ItemBinding<ProductItemViewModel> getPriceItemBinding() { return product2Binding; }
    public ItemBinding<ProductItemViewModel> getLeftItemBinding() { return product2Binding; }
    public ItemBinding<ProductItemViewModel> getFirstItemView() { return product3Binding; }
    public ItemBinding<PayWayItem> getPayItemBinding() { return payWayBinding; }
    public ItemBinding<PayWayItem> getRightItemBinding() { return payWayBinding; }
    public ItemBinding<PayWayItem> getSecondItemView() { return payWayBinding; }
    public ItemBinding<VipCouponsModel> getThirdItemView() { return couponBinding; }

    // back
    public BindingCommand getBackCommand() { return backCommand; }
    /**
     * Every back name runs the same finish.
     */
    public BindingCommand getBackClickCommand() { return backCommand; }
    public BindingCommand getTitleBackClick() { return backCommand; }
    // pay
    public BindingCommand getRechargeClick() { return payCommand; }
    /**
     * Every pay name, including the title and footer taps of some variants, runs pay().
     */
    public BindingCommand getPriceClickCommand() { return payCommand; }
    public BindingCommand getTvPriceCommand() { return payCommand; }
    public BindingCommand getFooterCommand() { return payCommand; }
    public BindingCommand getTitleCommand() { return payCommand; }
    public BindingCommand getTitleClickCommand() { return payCommand; }
    // the VIP agreement
    public BindingCommand getVipProtocolClick() { return protocolCommand; }
    /**
     * descClickCommand opens the VIP agreement using the tapped view's context.
     */
    public BindingCommand getDescClickCommand() { return protocolCommand; }
    // views that only show the user again (cover, share, list areas)
    public BindingCommand getCoverClickCommand() { return refreshCommand; }
    /**
     * These names only rerun loadUser; they neither reload products nor change the selection.
     */
    public BindingCommand getShareCommand() { return refreshCommand; }
    public BindingCommand getListClickCommand() { return refreshCommand; }
    public BindingCommand getPayListCommand() { return refreshCommand; }
    public BindingCommand getPriceListCommand() { return refreshCommand; }
    public BindingCommand getLeftListCommand() { return refreshCommand; }
    public BindingCommand getRightListCommand() { return refreshCommand; }
    public BindingCommand getViewStyleCommand() { return refreshCommand; }

    /**
     * A product row; a tap chooses it.
     */
    public static class ProductItemViewModel extends ItemViewModel<VipVM> {
        /**
         * Package-private so VipVM can read the bean for selection, ordering and coupon matching;
         * selectedState is set only through selectProduct.
         */
        final MutableLiveData<VipAtResp.ProductBean> data = new MutableLiveData<>();
        final MutableLiveData<Boolean> selectedState = new MutableLiveData<>(false);
        private final MutableLiveData<String> originalPrice = new MutableLiveData<>();
        private final MutableLiveData<String> title = new MutableLiveData<>();
        private final MutableLiveData<String> subtitle = new MutableLiveData<>();
        private final MutableLiveData<String> desc = new MutableLiveData<>();
        private final MutableLiveData<Integer> status = new MutableLiveData<>();
        private final BindingCommand clickCommand;

        public ProductItemViewModel(@NonNull VipVM viewModel, VipAtResp.ProductBean bean) {
            super(viewModel);
            data.setValue(bean);
            title.setValue(bean.getName());
            subtitle.setValue(bean.getSubhead());
            // The row's desc holds the price text.
            desc.setValue(bean.getPrice());
            originalPrice.setValue(bean.getOriginal_price());
            // The row's status is GONE or VISIBLE by the same ticket-name test that loadProducts
            // uses to build coupon rows.
            status.setValue(TextUtils.isEmpty(bean.getTicket_name()) ? View.GONE : View.VISIBLE);
            // The tap goes to the owning VipVM, so one selection rule covers product rows and
            // coupon rows alike.
            clickCommand = new BindingCommand<>(() -> viewModel.selectProduct(this));
        }

        public MutableLiveData<VipAtResp.ProductBean> getData() { return data; }
        public MutableLiveData<VipAtResp.ProductBean> getProduct() { return data; }
        public MutableLiveData<Boolean> getSelectedState() { return selectedState; }
        public MutableLiveData<Boolean> getSelected() { return selectedState; }
        public MutableLiveData<Boolean> getChecked() { return selectedState; }
        public MutableLiveData<String> getOriginalPrice() { return originalPrice; }
        public MutableLiveData<String> getTitle() { return title; }
        public MutableLiveData<String> getSubtitle() { return subtitle; }
        public MutableLiveData<String> getDesc() { return desc; }
        public MutableLiveData<String> getDescription() { return desc; }
        public MutableLiveData<Integer> getStatus() { return status; }
        public BindingCommand getClickCommand() { return clickCommand; }
        public BindingCommand getOnItemClickCommand() { return clickCommand; }
        public BindingCommand getItemClickCommand() { return clickCommand; }
        public BindingCommand getVipCommand() { return clickCommand; }
    }

    /**
     * A pay way row (bind: an Alipay one, payway 12); a tap chooses it.
     */
    public static class PayWayItem extends ItemViewModel<VipVM> {
        /**
         * pay sends the payway of methodLiveData to postOrder; checkedLiveData is set only by
         * selectPayWay.
         */
        final MutableLiveData<VipAtResp.MethodBean> methodLiveData = new MutableLiveData<>();
        final MutableLiveData<Boolean> checkedLiveData = new MutableLiveData<>(false);
        private final MutableLiveData<Boolean> bindLiveData = new MutableLiveData<>();
        private final BindingCommand clickCommand;

        public PayWayItem(@NonNull VipVM viewModel, VipAtResp.MethodBean bean) {
            super(viewModel);
            methodLiveData.setValue(bean);
            bindLiveData.setValue(bean.getPayway() == 12);
            clickCommand = new BindingCommand<>(() -> viewModel.selectPayWay(this));
        }

        public MutableLiveData<VipAtResp.MethodBean> getMethodLiveData() { return methodLiveData; }
        public MutableLiveData<Boolean> getCheckedLiveData() { return checkedLiveData; }
        public MutableLiveData<Boolean> getBindLiveData() { return bindLiveData; }
        public BindingCommand getClickCommand() { return clickCommand; }
    }

    /**
     * A product that carries a coupon (ticket_name); a tap chooses that product.
     */
    public static class VipCouponsModel extends ItemViewModel<VipVM> {
        /**
         * This is the same bean instance as a product row's, and identity with it is what marks
         * and selects the matching product.
         */
        final VipAtResp.ProductBean coupons;
        final MutableLiveData<Boolean> selected = new MutableLiveData<>(false);
        /**
         * Starts true, and nothing in this class changes it.
         */
        private final MutableLiveData<Boolean> visible = new MutableLiveData<>(true);
        private final BindingCommand itemClick;

        public VipCouponsModel(@NonNull VipVM viewModel, VipAtResp.ProductBean bean) {
            super(viewModel);
            coupons = bean;
            itemClick = new BindingCommand<>(() -> {
                // Finds the product row built from this very bean and selects it, which also marks
                // this coupon through selectProduct.
                for (ProductItemViewModel p : viewModel.products) {
                    if (p.data.getValue() == bean) viewModel.selectProduct(p);
                }
            });
        }

        public VipAtResp.ProductBean getCoupons() { return coupons; }
        public MutableLiveData<Boolean> getSelected() { return selected; }
        public MutableLiveData<Boolean> getVisible() { return visible; }
        public BindingCommand getItemClick() { return itemClick; }
        /**
         * Gives the coupon layout access to the parent view model.
         */
        public VipVM getVipVM() { return viewModel; }
    }
}
