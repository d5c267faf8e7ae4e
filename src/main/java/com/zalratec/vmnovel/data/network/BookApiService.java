/*
 * Retrofit turns each method into an HTTP call from its annotations; none of them does any work
 * itself. Each returned Observable sends its request only when subscribed, and subscribing again
 * sends a fresh one. Paths are relative, so they resolve against the base url of the Retrofit
 * instance that created this interface, and a method reaches its section's host only through the
 * instance for that host. getDetail and getCatalogApi on the main host have counterparts on the
 * static-file host, getNovelDetail and getCatalog, which decode into the same types.
 */
package com.zalratec.vmnovel.data.network;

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

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import rx.Observable;

/**
 * Every endpoint of the four hosts, relative to the host's base url. Reads are GET with query
 * parameters, writes are form POSTs, uploads multipart, history sync a JSON body. Every request
 * also carries the headers that BookApi adds (token, device-id, oaid, version, app-id, channel,
 * is-push). Each answer is a BaseBean envelope whose data EasySubscriber decodes, except
 * getChapterAsync and bookExpose, which are read as plain JSON.
 */
public interface BookApiService {

    // ---- main host (host_main_api) ----

    /** the start-up config; its fields sit beside code and message, not in result */
    @GET("api/sys/init")
    Observable<SysInitBean> getSysInit();

    /**
     * Takes no parameters, so every call sends the same request.
     */
    @GET("api/ad/info")
    Observable<AdInfoResp> getAdInfo();

    @GET("api/sdk/config")
    Observable<SdkConfigResp> apiSdkConfig();

    /**
     * hotInfo and getAutocompletes both decode into WordsResp, so the same handling serves the hot
     * list and the suggestions.
     */
    @GET("api/search/hot")
    Observable<WordsResp> hotInfo();

    @GET("api/channel")
    Observable<MyChannelResp> getChannel();

    /** account, password; no fields = device (guest) login */
    @FormUrlEncoded
    @POST("api/user/login")
    Observable<RegisterResp> login(@FieldMap Map<String, String> params);

    /** account, password */
    @FormUrlEncoded
    @POST("api/user/register")
    Observable<RegisterResp> register(@FieldMap Map<String, String> params);

    @POST("api/user/logout")
    Observable<RegisterResp> logout();

    /**
     * Takes no user id. The account it reads depends only on what the client attaches to every
     * request, not on any argument.
     */
    @GET("api/user/info")
    Observable<UserInfoResp> getUserInfo();

    /** nickname, pic, gender */
    @FormUrlEncoded
    @POST("api/user/update")
    Observable<UserInfoResp> updateUserInfo(@FieldMap Map<String, String> params);

    /** parts: file, type (1 works, 2 avatar) */
    @Multipart
    @POST("api/upload/img")
    Observable<UploadImgResp> uploadImg(@Part MultipartBody.Part file, @Part("type") RequestBody type);

    /**
     * Decodes into the same FreeTimeResp as postVideoFreeTime, so either answer can refresh the
     * same state.
     */
    @GET("api/user/free_time")
    Observable<FreeTimeResp> getFreeTime();

    /**
     * flag is a primitive int, so the field is always present in the form body.
     */
    @FormUrlEncoded
    @POST("api/user/video_free_time")
    Observable<FreeTimeResp> postVideoFreeTime(@Field("flag") int flag);

    @GET("api/invite/code")
    Observable<InviteCodeResp> getInviteCode();

    /**
     * If code is null, Retrofit drops the field and the form goes out with no fields.
     */
    @FormUrlEncoded
    @POST("api/invite/post_code")
    Observable<BaseBean> postCode(@Field("code") String code);

    /** the three parts of a copied "…_wapbook" text */
    @GET("api/book/wap_book")
    Observable<BookResp> getWapBook(@Query("k0") String k0, @Query("k1") String k1, @Query("k2") String k2);

    /**
     * Takes a single int id, unlike sync and delete below, which take the bracketed list as one
     * string that the form body percent-encodes.
     */
    @FormUrlEncoded
    @POST("api/shelf/join")
    Observable<BaseBean> joinShuJia(@Field("book_id") int bookId);

    /** book_ids like "[12,34]" */
    @FormUrlEncoded
    @POST("api/shelf/sync")
    Observable<BaseBean> syncShuJia(@Field("book_ids") String bookIds);

    /** book_ids like "[12,34]" */
    @FormUrlEncoded
    @POST("api/shelf/delete")
    Observable<BaseBean> delSelhf(@Field("book_ids") String bookIds);

    /**
     * Main-host read of a book. It returns the same BookResp type as getNovelDetail on the static
     * host.
     */
    @GET("api/book/detail")
    Observable<BookResp> getDetail(@Query("book_id") int bookId);

    /**
     * Main-host catalog. getCatalog reads the same BookCatalogs type from the static host's
     * pre-built file.
     */
    @GET("api/book/catalog_api")
    Observable<BookCatalogs> getCatalogApi(@Query("book_id") int bookId);

    /** book_id, chapter_id, is_free; plain JSON {rows: {content}} */
    @GET("api/book/chapter")
    Observable<ChapterWrapper> getChapterAsync(@QueryMap Map<String, Integer> params);

    /**
     * If authorName is null, the author_name parameter is omitted rather than sent empty. Any
     * spaces or non-ASCII text are percent-encoded into the query.
     */
    @GET("api/book/author_books")
    Observable<MultiBooksResp> getAuthorBooks(@Query("book_id") int bookId, @Query("author_name") String authorName, @Query("page") int page);

    @GET("api/book/multi_books")
    Observable<MultiBooksResp> getMultiBooks(@Query("book_id") int bookId, @Query("category_id") int categoryId);

    @GET("api/book/player_books")
    Observable<MultiBooksResp> getPlayerBooks(@Query("pn") int pn);

    /** block_id, count, pn */
    @GET("api/block/change_books")
    Observable<MultiBooksResp> changeBookList(@QueryMap Map<String, String> params);

    /**
     * For example, bookId 12, page 2 and size 20 request
     * api/comment/list?book_id=12&page=2&size=20.
     */
    @GET("api/comment/list")
    Observable<CommentResp> apiCommentList(@Query("book_id") int bookId, @Query("page") int page, @Query("size") int size);

    /**
     * Content is percent-encoded by the form body, so text with spaces or line breaks arrives
     * intact.
     */
    @FormUrlEncoded
    @POST("api/comment/add")
    Observable<BaseBean> apiCommentAdd(@Field("book_id") int bookId, @Field("score") int score, @Field("content") String content);

    /** praise 1 = like, 0 = unlike */
    @FormUrlEncoded
    @POST("api/comment/praise")
    Observable<BaseBean> commentPraise(@Field("book_id") int bookId, @Field("comment_id") int commentId, @Field("praise") int praise);

    /**
     * For example, search("abc", 1, 0) requests api/search?keyword=abc&page=1&is_author=0. A null
     * keyword drops that parameter.
     */
    @GET("api/search")
    Observable<SearchResultResp> search(@Query("keyword") String keyword, @Query("page") int page, @Query("is_author") int isAuthor);

    @GET("api/search/autocomplete")
    Observable<WordsResp> getAutocompletes(@Query("keyword") String keyword);

    /**
     * If author is null, that field is left out and the form carries only book_name.
     */
    @FormUrlEncoded
    @POST("api/search/book_find")
    Observable<BaseBean> bookFind(@Field("book_name") String bookName, @Field("author") String author);

    @GET("api/book/read_cache")
    Observable<ReadCacheResp> readCache(@Query("book_id") int bookId);

    /** chapter_ids like "12,13" */
    @FormUrlEncoded
    @POST("api/chapter/buy")
    Observable<BuyChaptersResp> buyChapters(@Field("book_id") int bookId, @Field("chapter_ids") String chapterIds);

    @GET("api/chapter/cost")
    Observable<CostChaptersResp> costChapters();

    /**
     * page is the only parameter. costChapters above takes none, so its answer is not paged
     * through this interface.
     */
    @GET("api/chapter/cost_record")
    Observable<CostRecordResp> costRecord(@Query("page") int page);

    @GET("api/vip/info")
    Observable<VipAtResp> vipInfo();

    /**
     * All three fields are primitives and always sent. For example, postOrder(1, 2, 0) posts
     * flag=1&payway=2&extra=0.
     */
    @FormUrlEncoded
    @POST("api/order/create")
    Observable<VipOrderResp> postOrder(@Field("flag") int flag, @Field("payway") int payway, @Field("extra") int extra);

    @GET("api/order/list")
    Observable<VipOrderListResp> orderList();

    @GET("api/feedback/list")
    Observable<FeedBackListResp> getFeedBackList(@Query("page") int page);

    /** content, img and the fields the feedback dialog adds */
    @FormUrlEncoded
    @POST("api/feedback/add")
    Observable<BaseBean> addFeedback(@FieldMap Map<String, String> params);

    /** parts: file (optional) and the text fields WorksAt builds */
    @Multipart
    @POST("api/works/submit")
    Observable<BaseBean> submitWorks(@Part MultipartBody.Part file, @PartMap Map<String, RequestBody> params);

    /**
     * The three ints form the whole body. For example, book 12, chapter 5 and 30 post
     * book_id=12&chapter_id=5&read_time=30.
     */
    @FormUrlEncoded
    @POST("api/read/time_len")
    Observable<ReadtimeResp> saveReadtimelen(@Field("book_id") int bookId, @Field("chapter_id") int chapterId, @Field("read_time") int readTime);

    /** JSON body {post, delete, page, alldel} */
    @POST("api/history/sync")
    Observable<HistoryResp> syncHistorys(@Body HistoryRequest req);

    // ---- static-file host (host_static): pre-built files, HTTP 404 for a book it lacks ----
    // (chapter files, read by CacheChaptersDg itself: api/book/chapter/{book_id/1000}/{book_id}/{chapter_id}.json)

    @GET("api/book/novel_detail/{book_id}.json")
    Observable<BookResp> getNovelDetail(@Path("book_id") int bookId);

    /**
     * For example, bookId 1234 requests api/book/catalog/1234.json, relative to the static host's
     * base url.
     */
    @GET("api/book/catalog/{book_id}.json")
    Observable<BookCatalogs> getCatalog(@Path("book_id") int bookId);

    /**
     * Both values become path segments. For example, blockId 7 and page 2 request
     * api/block/book_type_list/7/2.json, so each page is a separate file.
     */
    @GET("api/block/book_type_list/{block_id}/{page}.json")
    Observable<BookTypeResp> getBookTypeList(@Path("block_id") int blockId, @Path("page") int page);

    /**
     * Each type and gender pair maps to its own file. For example, type 1 and gender 2 request
     * api/classify/1/2.json.
     */
    @GET("api/classify/{type}/{gender}.json")
    Observable<ClassifyResp> getClassify(@Path("type") int type, @Path("gender") int gender);

    /**
     * The only String path value here. A null channelId makes Retrofit throw, and a "/" inside it
     * is percent-encoded instead of adding a segment.
     */
    @GET("api/book_city/{channel_id}.json")
    Observable<BookCityResp> getBookCityList(@Path("channel_id") String channelId);

    /**
     * typeId picks the file, so each banner type is a separate static file, for example
     * api/banner/3.json.
     */
    @GET("api/banner/{type_id}.json")
    Observable<BannerResp> getBannerList(@Path("type_id") int typeId);

    // ---- statistics host (host_statistic) ----

    /** online_time (seconds) */
    @FormUrlEncoded
    @POST("api/stat/online_time")
    Observable<BaseBean> onLineTime(@FieldMap Map<String, String> params);

    /** type, action, detail, position, book_id, book_name */
    @FormUrlEncoded
    @POST("api/stat/user_action")
    Observable<BaseBean> userAction(@FieldMap Map<String, Object> params);

    /** plain JSON, result ignored */
    @FormUrlEncoded
    @POST("api/stat/book_expose")
    Observable<BaseBean> bookExpose(@Field("from_source") String fromSource, @Field("type") int type, @Field("book_ids") String bookIds);

    // ---- ad host (host_ads) ----

    /** log_type, user_id, book_id?, list_id?, position */
    @FormUrlEncoded
    @POST("api/ad/collect_book_action")
    Observable<BaseBean> collectBookAction(@FieldMap Map<String, String> params);

    /** is_click 0 show, 1 click, 2 fetch */
    @FormUrlEncoded
    @POST("api/ad/api_back")
    Observable<BaseBean> adApiBack(@Field("is_click") int isClick, @Field("tag_id") String tagId, @Field("x_args") String xArgs, @Field("count") int count);

    /**
     * pos_id and sdk_id are always sent. A null tagId leaves tag_id out of the query.
     */
    @GET("api/ad/api_ad")
    Observable<AdApiResp> getApiAd(@Query("pos_id") int posId, @Query("sdk_id") int sdkId, @Query("tag_id") String tagId);
}
