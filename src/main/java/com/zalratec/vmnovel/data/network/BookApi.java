/*
 * Wraps one Retrofit service per server host behind four lazily built singletons that share a
 * single OkHttpClient. The static getters compare each cached instance's base URL with the current
 * host setting and rebuild the instance when they differ, so a host switch needs no restart. Every
 * request passes through the client's interceptor, which stamps identity headers read at send
 * time. Each public method only adds main-thread delivery to the matching service call. Every
 * instance exposes the whole method set, so relative paths resolve against whichever host produced
 * the instance; the section markers below name the getter meant for each group.
 */
package com.zalratec.vmnovel.data.network;

import android.text.TextUtils;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.zalratec.vmnovel.R;
import com.zalratec.vmnovel.SPKey;
import com.zalratec.vmnovel.XsApp;
import com.zalratec.vmnovel.data.entity.AdApiResp;
import com.zalratec.vmnovel.data.entity.AdInfoResp;
import com.zalratec.vmnovel.data.entity.BannerResp;
import com.zalratec.vmnovel.data.entity.BaseBean;
import com.zalratec.vmnovel.data.entity.BookCatalogs;
import com.zalratec.vmnovel.data.entity.BookCityResp;
import com.zalratec.vmnovel.data.entity.BookResp;
import com.zalratec.vmnovel.data.entity.BookTypeResp;
import com.zalratec.vmnovel.data.entity.BuyChaptersResp;
import com.zalratec.vmnovel.data.entity.ChapterWrapper;
import com.zalratec.vmnovel.data.entity.ClassifyResp;
import com.zalratec.vmnovel.data.entity.CommentResp;
import com.zalratec.vmnovel.data.entity.CostChaptersResp;
import com.zalratec.vmnovel.data.entity.CostRecordResp;
import com.zalratec.vmnovel.data.entity.FeedBackListResp;
import com.zalratec.vmnovel.data.entity.FreeTimeResp;
import com.zalratec.vmnovel.data.entity.HistoryRequest;
import com.zalratec.vmnovel.data.entity.HistoryResp;
import com.zalratec.vmnovel.data.entity.InviteCodeResp;
import com.zalratec.vmnovel.data.entity.MultiBooksResp;
import com.zalratec.vmnovel.data.entity.MyChannelResp;
import com.zalratec.vmnovel.data.entity.ReadCacheResp;
import com.zalratec.vmnovel.data.entity.ReadtimeResp;
import com.zalratec.vmnovel.data.entity.RegisterResp;
import com.zalratec.vmnovel.data.entity.SdkConfigResp;
import com.zalratec.vmnovel.data.entity.SearchResultResp;
import com.zalratec.vmnovel.data.entity.SysInitBean;
import com.zalratec.vmnovel.data.entity.UploadImgResp;
import com.zalratec.vmnovel.data.entity.UserInfoResp;
import com.zalratec.vmnovel.data.entity.VipAtResp;
import com.zalratec.vmnovel.data.entity.VipOrderListResp;
import com.zalratec.vmnovel.data.entity.VipOrderResp;
import com.zalratec.vmnovel.data.entity.WordsResp;
import com.zalratec.vmnovel.utils.FunUtils;
import com.zalratec.vmnovel.utils.OkHttpUtil;
import com.zalratec.vmnovel.utils.manager.UserManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The app's server, as four instances: main API, static files, ads and statistics. Each host is
 * the SharedPreferences value under its SPKey.HOST_* key, or the string resource of the same name
 * when that is empty; a changed value takes effect at the next getInstance*() call. Every method
 * runs its request on the io scheduler and delivers on the main thread.
 */
public class BookApi {

    /** static-file host, without a trailing '/'; follows host_static */
    public static String BASE_URL_STATIC = host(SPKey.HOST_STATIC, R.string.host_static);
    /** 1 = notifications on, 0 = off; sent with every request */
    public static int is_push = 1;
    /** MSA oaid, filled in asynchronously; sent with every request */
    public static String oaid = "";

    /**
     * Built once by client() and shared by all four instances. It is never rebuilt, but its
     * interceptor reads token, oaid and is_push anew on each request, so later changes still reach
     * the server.
     */
    private static OkHttpClient client;
    /**
     * Cached instances, one per host, are assigned only inside the synchronized getters and
     * replaced when of() finds the host changed.
     */
    private static BookApi instance;
    private static BookApi instanceStatic;
    private static BookApi instanceAd;
    private static BookApi instanceStatistic;

    /**
     * Host without a trailing slash; of() compares it with the current setting to decide whether
     * this instance can be reused.
     */
    private final String baseUrl;
    private final BookApiService service;

    /**
     * Puts back one '/' because Retrofit rejects a base URL that does not end in '/'. Since host()
     * strips one, the settings "h" and "h/" both give the base "h/" and the same instance.
     */
    private BookApi(String baseUrl) {
        this.baseUrl = baseUrl;
        // createWithScheduler(io) makes every returned Observable subscribe on the io scheduler,
        // so callers need no subscribeOn.
        service = new Retrofit.Builder()
                .baseUrl(baseUrl + "/")
                .client(client())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build()
                .create(BookApiService.class);
    }

    /**
     * Synchronized so two threads cannot each build an instance for the same host; the assignment
     * stores and returns whatever of() decided.
     */
    public static synchronized BookApi getInstance() {
        return instance = of(instance, SPKey.HOST_MAIN, R.string.host_main_api);
    }

    public static synchronized BookApi getInstanceStatic() {
        instanceStatic = of(instanceStatic, SPKey.HOST_STATIC, R.string.host_static);
        // Keeps BASE_URL_STATIC in step with the instance; after a host change, the field holds
        // the old host until this getter runs.
        BASE_URL_STATIC = instanceStatic.baseUrl;
        return instanceStatic;
    }

    public static synchronized BookApi getInstanceAd() {
        return instanceAd = of(instanceAd, SPKey.HOST_ADS, R.string.host_ads);
    }

    public static synchronized BookApi getInstanceStatistic() {
        return instanceStatistic = of(instanceStatistic, SPKey.HOST_STATISTIC, R.string.host_statistic);
    }

    /** the device id sent with every request (the stored user alias) */
    public static String getDeviceId() {
        return UserManager.INSTANCE.getUserAlias();
    }

    /**
     * Reuses api only when it is non-null and bound to the current host. A change from host A to
     * host B makes the next call build an instance for B, and the field stops referring to A's
     * instance.
     */
    private static BookApi of(BookApi api, String key, int defRes) {
        String url = host(key, defRes);
        return api != null && api.baseUrl.equals(url) ? api : new BookApi(url);
    }

    private static String host(String key, int defRes) {
        // SPUtils gives an empty string for a missing key, and TextUtils.isEmpty catches that as
        // well as null, so an unset or empty setting falls back to the resource.
        String url = SPUtils.getInstance().getString(key);
        if (TextUtils.isEmpty(url)) url = Utils.getApp().getString(defRes);
        // Strips just one trailing '/': "h//" becomes "h/", and the constructor then builds the
        // base "h//".
        return url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
    }

    /** the app's shared client, with the identity headers the server reads */
    private static synchronized OkHttpClient client() {
        // Lazily derived from the app-wide client with newBuilder(), which keeps that client's
        // settings and shares its connection pool, then adds the header interceptor.
        if (client == null) {
            // header() replaces any same-named header already on the request. text() turns nulls
            // into empty strings, because OkHttp rejects a null header value.
            client = OkHttpUtil.INSTANCE.getClient().newBuilder()
                    .addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                            .header("token", text(UserManager.INSTANCE.getUserToken()))
                            .header("device-id", text(getDeviceId()))
                            .header("oaid", text(oaid))
                            .header("version", text(AppUtils.getAppVersionName()))
                            .header("app-id", text(FunUtils.INSTANCE.getAppID()))
                            .header("channel", text(XsApp.getInstance().getChannel()))
                            .header("is-push", String.valueOf(is_push))
                            .build()))
                    .build();
        }
        return client;
    }

    /**
     * Null-to-empty helper for header values and multipart text fields.
     */
    private static String text(String s) {
        return s == null ? "" : s;
    }

    /**
     * Only moves delivery to the main thread; the subscribe side is already io through the call
     * adapter.
     */
    private static <T> Observable<T> main(Observable<T> o) {
        return o.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Wraps a string as a UTF-8 text/plain body, used for the non-file multipart fields of
     * uploadImg and submitWorks.
     */
    private static RequestBody plain(String s) {
        return RequestBody.create(MediaType.parse("text/plain; charset=utf-8"), s);
    }

    /**
     * Multipart part named "file" that carries the file's own name and bytes as
     * application/octet-stream; the file is read when the request body is written, not here.
     */
    private static MultipartBody.Part filePart(File file) {
        return MultipartBody.Part.createFormData("file", file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file));
    }

    // ---- main host ----

    public Observable<SysInitBean> getSysInit() {
        return main(service.getSysInit());
    }

    public Observable<AdInfoResp> getAdInfo() {
        return main(service.getAdInfo());
    }

    public Observable<SdkConfigResp> apiSdkConfig() {
        return main(service.apiSdkConfig());
    }

    public Observable<WordsResp> hotInfo() {
        return main(service.hotInfo());
    }

    public Observable<MyChannelResp> getChannel() {
        return main(service.getChannel());
    }

    public Observable<RegisterResp> login(Map<String, String> params) {
        return main(service.login(params));
    }

    public Observable<RegisterResp> register(Map<String, String> params) {
        return main(service.register(params));
    }

    public Observable<RegisterResp> logout() {
        return main(service.logout());
    }

    public Observable<UserInfoResp> getUserInfo() {
        return main(service.getUserInfo());
    }

    public Observable<UserInfoResp> updateUserInfo(Map<String, String> params) {
        return main(service.updateUserInfo(params));
    }

    /**
     * type travels as a text part beside the file; for example, type 2 is sent as the string "2".
     */
    public Observable<UploadImgResp> uploadImg(File file, int type) {
        return main(service.uploadImg(filePart(file), plain(String.valueOf(type))));
    }

    public Observable<FreeTimeResp> getFreeTime() {
        return main(service.getFreeTime());
    }

    public Observable<FreeTimeResp> postVideoFreeTime(int flag) {
        return main(service.postVideoFreeTime(flag));
    }

    public Observable<InviteCodeResp> getInviteCode() {
        return main(service.getInviteCode());
    }

    public Observable<BaseBean> postCode(String code) {
        return main(service.postCode(code));
    }

    public Observable<BookResp> getWapBook(String k0, String k1, String k2) {
        return main(service.getWapBook(k0, k1, k2));
    }

    public Observable<BaseBean> joinShuJia(int bookId) {
        return main(service.joinShuJia(bookId));
    }

    /**
     * bookIds is a single string handed over as is, as in delSelhf; joining the ids is the
     * caller's job.
     */
    public Observable<BaseBean> syncShuJia(String bookIds) {
        return main(service.syncShuJia(bookIds));
    }

    public Observable<BaseBean> delSelhf(String bookIds) {
        return main(service.delSelhf(bookIds));
    }

    public Observable<BookResp> getDetail(int bookId) {
        return main(service.getDetail(bookId));
    }

    public Observable<BookCatalogs> getCatalogApi(int bookId) {
        return main(service.getCatalogApi(bookId));
    }

    /**
     * params maps parameter names to integer values and is forwarded unchanged.
     */
    public Observable<ChapterWrapper> getChapterAsync(Map<String, Integer> params) {
        return main(service.getChapterAsync(params));
    }

    public Observable<MultiBooksResp> getAuthorBooks(int bookId, String authorName, int page) {
        return main(service.getAuthorBooks(bookId, authorName, page));
    }

    public Observable<MultiBooksResp> getMultiBooks(int bookId, int categoryId) {
        return main(service.getMultiBooks(bookId, categoryId));
    }

    public Observable<MultiBooksResp> getPlayerBooks(int pn) {
        return main(service.getPlayerBooks(pn));
    }

    public Observable<MultiBooksResp> changeBookList(Map<String, String> params) {
        return main(service.changeBookList(params));
    }

    public Observable<CommentResp> apiCommentList(int bookId, int page, int size) {
        return main(service.apiCommentList(bookId, page, size));
    }

    public Observable<BaseBean> apiCommentAdd(int bookId, int score, String content) {
        return main(service.apiCommentAdd(bookId, score, content));
    }

    public Observable<BaseBean> commentPraise(int bookId, int commentId, int praise) {
        return main(service.commentPraise(bookId, commentId, praise));
    }

    public Observable<SearchResultResp> search(String keyword, int page, int isAuthor) {
        return main(service.search(keyword, page, isAuthor));
    }

    public Observable<WordsResp> getAutocompletes(String keyword) {
        return main(service.getAutocompletes(keyword));
    }

    public Observable<BaseBean> bookFind(String bookName, String author) {
        return main(service.bookFind(bookName, author));
    }

    public Observable<ReadCacheResp> readCache(int bookId) {
        return main(service.readCache(bookId));
    }

    /**
     * chapterIds is passed as one string, and the coin balance afterwards comes back in the
     * answer.
     */
    public Observable<BuyChaptersResp> buyChapters(int bookId, String chapterIds) {
        return main(service.buyChapters(bookId, chapterIds));
    }

    /** every bought chapter id, per book */
    public Observable<CostChaptersResp> costChapters() {
        // This method and the overload below share a name but reach different service calls and
        // return different types, so the argument alone picks the endpoint.
        return main(service.costChapters());
    }

    /** one page of the purchase history */
    public Observable<CostRecordResp> costChapters(int page) {
        // page is forwarded to the service's costRecord call.
        return main(service.costRecord(page));
    }

    public Observable<VipAtResp> vipInfo() {
        return main(service.vipInfo());
    }

    /**
     * flag and payway are the values from a ProductBean and a MethodBean of vipInfo(); extra is
     * forwarded as is.
     */
    public Observable<VipOrderResp> postOrder(int flag, int payway, int extra) {
        return main(service.postOrder(flag, payway, extra));
    }

    public Observable<VipOrderListResp> orderList() {
        return main(service.orderList());
    }

    public Observable<FeedBackListResp> getFeedBackList(int page) {
        return main(service.getFeedBackList(page));
    }

    public Observable<BaseBean> addFeedback(Map<String, String> params) {
        return main(service.addFeedback(params));
    }

    public Observable<BaseBean> submitWorks(File file, Map<String, String> params) {
        Map<String, RequestBody> parts = new HashMap<>();
        // Each text value becomes a text/plain part, with null turned into an empty string; for
        // example, {title=null} sends title as "".
        for (Map.Entry<String, String> e : params.entrySet()) parts.put(e.getKey(), plain(text(e.getValue())));
        // Without a file, a null part is passed in place of the file part.
        return main(service.submitWorks(file == null ? null : filePart(file), parts));
    }

    public Observable<ReadtimeResp> saveReadtimelen(int bookId, int chapterId, int readTime) {
        return main(service.saveReadtimelen(bookId, chapterId, readTime));
    }

    /**
     * req is forwarded whole, as one object, to the service.
     */
    public Observable<HistoryResp> syncHistorys(HistoryRequest req) {
        return main(service.syncHistorys(req));
    }

    // ---- static-file host ----

    public Observable<BookResp> getNovelDetail(int bookId) {
        // Answers with the same type as getDetail on the main host, but through a different
        // service call, so it needs the static-host instance.
        return main(service.getNovelDetail(bookId));
    }

    /**
     * Same answer type as getCatalogApi, but reached through the static host's service call.
     */
    public Observable<BookCatalogs> getCatalog(int bookId) {
        return main(service.getCatalog(bookId));
    }

    public Observable<BookTypeResp> getBookTypeList(int blockId, int page) {
        return main(service.getBookTypeList(blockId, page));
    }

    public Observable<ClassifyResp> getClassify(int type, int gender) {
        return main(service.getClassify(type, gender));
    }

    /**
     * channelId is a String, while ChannelBean.channel_id is an Int, so the caller converts it.
     */
    public Observable<BookCityResp> getBookCityList(String channelId) {
        return main(service.getBookCityList(channelId));
    }

    public Observable<BannerResp> getBannerList(int typeId) {
        return main(service.getBannerList(typeId));
    }

    // ---- statistics host ----

    public Observable<BaseBean> onLineTime(Map<String, String> params) {
        return main(service.onLineTime(params));
    }

    /**
     * Takes Object values, unlike the String maps elsewhere, so numbers and strings can be mixed
     * in one map.
     */
    public Observable<BaseBean> userAction(Map<String, Object> params) {
        return main(service.userAction(params));
    }

    /**
     * bookIds is one string of ids, forwarded as is, like in syncShuJia.
     */
    public Observable<BaseBean> bookExpose(String fromSource, int type, String bookIds) {
        return main(service.bookExpose(fromSource, type, bookIds));
    }

    // ---- ad host ----

    public Observable<BaseBean> collectBookAction(Map<String, String> params) {
        return main(service.collectBookAction(params));
    }

    /**
     * Like the other ad-host methods, this call reaches the ad host only when made on the instance
     * from getInstanceAd().
     */
    public Observable<BaseBean> adApiBack(int isClick, String tagId, String xArgs, int count) {
        return main(service.adApiBack(isClick, tagId, xArgs, count));
    }

    /**
     * The only call here whose answer is an AdApiResp; posId, sdkId and tagId are forwarded
     * unchanged.
     */
    public Observable<AdApiResp> getApiAd(int posId, int sdkId, String tagId) {
        return main(service.getApiAd(posId, sdkId, tagId));
    }
}
