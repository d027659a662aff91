/*
 * Builds, once during class initialization, the URL string for each server endpoint, a few fixed
 * web pages, and three local storage key names. Four base URLs come from fromHostSetting, which
 * can swap the built-in host for one named in a system property. Most endpoint fields are then a
 * base joined to a relative path, many of them after String.replace turns the /v1/ segment of
 * getBASE_API into /v2/ or /v3/. Java runs static initializers in textual order, so a base field
 * must stay above the first field that reads it, while the static method itself may be called from
 * any initializer. The joining happens only at that point: assigning a new value to getBASE_API at
 * run time leaves every derived field holding the old URL.
 */
package com.ralnezo.base;

/**
 * Api接口
 */
public class BaseInterface {
    /**
     * Image base URL. With the property set it is the host followed by /image/; otherwise it is
     * the built-in address. No other field in this class is derived from it, so changing it
     * affects only code that reads it directly.
     */
    public static String QINIU_BASE = fromHostSetting("https://image.pethub.example/", "/image/");//七牛路径
    /**
     * Uses the same pattern with /img/ as the override path, so the two image bases stay on
     * different paths even when one overriding host serves both.
     */
    public static String QINIU_TOKEN_BASE = fromHostSetting("https://img.pethub.example/", "/img/");//七牛路径(获取七牛token使用这个路径加相应接口)

    /**
     * Storage key names, unlike the URLs, are final compile-time constants. Altering one of these
     * strings means values already saved under the old name are no longer found. Because such
     * constants are inlined into the classes that use them, a change takes effect only where those
     * classes are recompiled.
     */
    public static final String SHARED_PREFERENCES_KEY_LOGIN_MODEL = "CD_LOGIN_ENTITY"; //登录保存的信息 实体key
    /**
     * This key is a lowercase word, unlike the other two keys, which are uppercase identifiers.
     * Any code reading the stored token must use exactly this spelling.
     */
    public static final String SHARED_PREFERENCES_KEY_TOKEN = "authorization";//缓存token的key
    public static final String SHARED_PREFERENCES_CD_MEMBER_LOCATION = "SHARED_PREFERENCES_CD_MEMBER_LOCATION";//位置定位


    public static String getBASE_API = fromHostSetting("https://api.pethub.example/api/v1/pethub/", "/api/v1/pethub/");
    public static String getBASE_API_V2_TALK = fromHostSetting("https://api.pethub.example/api/v2/", "/api/v2/");

    /**
     * The system property "chongdu.api.host" (e.g. http://127.0.0.1:8080) points the app at another
     * server: the given URL is then that host plus path. Without it the given URL stays.
     */
    private static String fromHostSetting(String givenUrl, String path) {
        // Each of the four calls reads the property afresh, but only while the class is being
        // initialized. It must therefore be set, for example with -D on the JVM command line,
        // before this class is first touched; setting it later changes nothing.
        String host = System.getProperty("chongdu.api.host");
        return host == null || host.isEmpty() ? givenUrl : host + path;
    }

    public static String getPetsType = getBASE_API + "petType";//getPetsType 获取宠物类型
    public static String getAllPetsType = getBASE_API + "petType/all";//getAllPetsType 获取所有宠物类型
    public static String getSecondGooosType = getBASE_API + "productType";//获取商品二级分类
    public static String getRegister = getBASE_API + "user/register";//getRegister 注册
    public static String getFindpwd = getBASE_API + "user/pasFindBack";//getFindpwd 忘记密码
    /**
     * The {0} stays in the stored string as literal braces. Whoever sends the request must put the
     * real value in its place first, or the server receives the placeholder text itself.
     */
    public static String changePwd = getBASE_API + "user/{0}/password";//changePwd 修改密码
    public static String getUserAddress = getBASE_API + "address/list/{0}";//getUserAddress 地址列表
    public static String sendAddAddress = getBASE_API + "address/add";//sendAddAddress 添加地址
    /**
     * The placeholder sits between service/ and /add, so a value has to be substituted into the
     * middle of the path rather than appended to the end.
     */
    public static String sendReleaseService = getBASE_API + "service/{0}/add";//sendReleaseService 发布服务
    public static String getVaccine = getBASE_API + "vaccineBrand";//getVaccine 获取疫苗列表
    public static String getAnthelmintic = getBASE_API + "insecttypequchong/appList";//驱虫类型列表
    public static String getUpdateInfo = getBASE_API + "app/checkVersion";//检查APP更新
    /**
     * The /v2/ field USER_FAVOURITE_ADD_CANCEL has the same tail path as this one, without the {0}
     * segment.
     */
    public static String favouriteadd = getBASE_API + "userFavourite/{0}/addOrCancel";//收藏
    public static String delFavourite = getBASE_API + "userFavourite/{0}/delete";//删除收藏
    public static String sysytemexit = getBASE_API + "user/logout/{0} ";//退出
    public static String getMsg = getBASE_API + "message/{0}/list ";//消息列表
    /**
     * {0} and {1} are separate slots, and both need values before this URL is usable.
     */
    public static String sendMsgRead = getBASE_API + "message/{0}/{1}";//消息已读
    public static String otherLogin = getBASE_API.replace("/v1/", "/v3/") + "thirdLogin/appDoLogin";//第三方登录
    public static String updatePhone = "user/bindOrUpdateTel/{0}";//绑定和修改手机号
    public static String delPet = getBASE_API + "pet/{0}/delete";//删除宠物
    /**
     * Built on the /v2/ form even though its neighbours use /v1/, so its version segment differs
     * from delPet and delService beside it.
     */
    public static String delGoods = getBASE_API.replace("/v1/", "/v2/") + "product/{0}/delete";//删除商品
    public static String delService = getBASE_API + "service/{0}/delete";//删除服务
    /**
     * outPet, outGoods and outService all use a modifyState/{0} path under their own resource on
     * the /v1/ base.
     */
    public static String outPet = getBASE_API + "pet/modifyState/{0}";//下架/上架宠物
    public static String outGoods = getBASE_API + "product/modifyState/{0}";//下架/上架商品
    public static String outService = getBASE_API + "service/modifyState/{0}";//下架/上架服务
    public static String doFeedback = getBASE_API + "feedback/add/{0}";//意见反馈
    public static String updateAddress = getBASE_API + "address/edit/{0}";//编辑地址
    public static String deleteAddress = getBASE_API + "address/delete/{0}";//删除地址
    public static String getUploadToken = getBASE_API + "filemanage/getUploadToken";//获取上传七牛云Token
    public static String getDownloadToken = getBASE_API + "filemanage/getDownloadToken";//获取下载七牛云Token
    public static String getTags = getBASE_API + "tag/list/{0}";//获取标签
    /**
     * Password login and code login (the next field) use the same /v3/ base as otherLogin above,
     * for example .../api/v3/pethub/user/loginByAccount.
     */
    public static String loginPsw = getBASE_API.replace("/v1/", "/v3/") + "user/loginByAccount";//密码登录
    public static String loginCode = getBASE_API.replace("/v1/", "/v3/") + "user/quickLogin";//验证码登录
    /**
     * Resolves to exactly the same string as updateUserInfo further down, so nothing in the URL
     * itself tells the two operations apart.
     */
    public static String getUserInfo = getBASE_API + "user/{0}";//获取用户信息
    public static String shareCount = getBASE_API + "world/editShareCount";//修改分享次数
    public static String getPetType = getBASE_API + "petType/order";//宠物分类加产品排序
    public static String addComment = getBASE_API + "world/comment/{0}/add";//发表评论
    public static String getCommentList = getBASE_API + "world/comment/{0}/list";//评论列表
    public static String addReply = getBASE_API + "world/reply/add";//添加回复
    public static String getReplyList = getBASE_API + "world/reply/list";//获取回复列表
    public static String addPetCard = getBASE_API + "petCard/{0}/add";//添加宠物档案
    public static String editPetCard = getBASE_API + "petCard/edit/{0}";//编辑宠物档案
    /**
     * The path is petCard/{0} with no action word, while adding and editing use petCard/{0}/add
     * and petCard/edit/{0}. The placeholder sits in a different position in each of these three
     * paths.
     */
    public static String getPetCardList = getBASE_API + "petCard/{0}";//获取宠物档案
    public static String addTrolley = getBASE_API + "cart/{0}/add";//添加购物车
    public static String getTrolleyList = getBASE_API + "cart/{0}/list";//获取购物车列表
    public static String updateProductNum = getBASE_API + "cart/{0}/editCartNum";//修改购物车商品数量
    public static String addFocus = getBASE_API + "focus/add";//关注
    public static String cancelFocus = getBASE_API + "focus/cancelFocus/{0}";//取消关注
    public static String changeLike = getBASE_API + "world/{0}/addOrCancelPraise";//加减赞
    public static String setVaccine = getBASE_API + "vaccine/{0}/add";//添加疫苗
    public static String setRepellent = getBASE_API + "repellents/{0}/add";//添加驱虫
    public static String getServiceType = getBASE_API + "serviceType";//获取服务分类
    public static String getGoodsBrand = getBASE_API + "productBrand/list/order";//商品品牌排序列表
    public static String getServiceInfo = getBASE_API + "service/{0}";//服务详情
    public static String getFocusList = getBASE_API + "focus/list";//关注列表
    public static String updateUserInfo = getBASE_API + "user/{0}";//修改用户信息
    public static String verifyCode = getBASE_API + "user/checkSmsCode";//验证验证码接口
    public static String sharePet = getBASE_API + "pet/share/{0}";//分享宠物
    public static String getPetList = getBASE_API + "pet/list";//宠物列表
    public static String getGoodsList = getBASE_API + "product/list";//商品列表
    public static String shareGoods = getBASE_API + "product/share/{0}";//分享商品
    public static String updateReleaseService = getBASE_API + "service/edit/{0}";//编辑服务
    public static String shareService = getBASE_API + "service/share/{0}";//分享服务
    public static String getServiceList = getBASE_API + "service/list";//服务列表
    public static String addOrder = getBASE_API + "order/{0}/add";//创建订单
    public static String adList = getBASE_API + "advertisement/list";//首页广告列表
    /**
     * This cancel path takes {0} on /v1/. ORDER_CANCEL further down is order/cancel on /v2/ with
     * no placeholder.
     */
    public static String cancelOrder = getBASE_API + "order/{0}/cancel";//取消订单
    public static String getStorePage = getBASE_API + "merchant/{0}";//个人门店首页
    public static String editStorePage = getBASE_API + "merchant/edit/{0}";//个人门店编辑
    public static String delMsg = getBASE_API + "message/{0}";//删除消息
    public static String addShield = getBASE_API + "world/shield/{0}/add";//添加屏蔽
    public static String shieldList = getBASE_API + "world/shield/{0}/list";//屏蔽列表
    public static String cancelShield = getBASE_API + "world/shield/{0}/cancel";//取消屏蔽
    public static String addInform = getBASE_API + "inform/{0}/add";//添加举报
    /**
     * This payment path carries {0}, while addWXPay below has none, so the two need different
     * preparation before use.
     */
    public static String addAlipay = getBASE_API + "pay/{0}/alipay";//支付宝支付
    public static String delQuanzi = getBASE_API + "world/{0}/delete";//删除动态
    public static String sendErrorInfo = getBASE_API + "qiniu/record";//记录错误日志
    public static String getUnreadMsg = getBASE_API + "message/{0}/countUnreadMessage";//获取未读消息数量
    public static String addWXPay = getBASE_API + "pay/wxapp";//微信支付
    public static String getProvince = getBASE_API + "city/province/list/{0}";//省级城市列表
    public static String getMerchantPetList = getBASE_API + "pet/list/{0}";//商户主页-宠物列表
    public static String getMerchantDetail = getBASE_API + "merchant";//商户主页-详情
    public static String getWuliuCompany = getBASE_API + "express/company/list";//获取物流公司列表
    /**
     * Shares the payInfo/{0} root with getOrderReturnInfo below, which appends /refundInfo.
     */
    public static String getOrderPayInfo = getBASE_API + "payInfo/{0}";//获取服务和商品订单支付信息
    public static String getUserChatList = getBASE_API + "user/base/list";//获取聊天用户信息列表
    public static String getPostage = getBASE_API + "postage/get";//获取邮费
    public static String getInviteUserList = getBASE_API + "user/distribution/list/{0}";//获取直接用户列表
    public static String sendInvite = getBASE_API + "user/distribution/add/direct/{0}";//直接会员
    public static String getInviteUser = getBASE_API + "user/distribution/direct/{0}";//是否为该用会员的直接客户
    public static String getLaunch = getBASE_API + "advertisement/launch";//加载的广告
    public static String sendTiXian = getBASE_API + "withdraw/deposit/{0}";//用户提现
    public static String getTiXianRecord = getBASE_API + "withdraw/deposit/list/{0}";//提现记录
    public static String getMerchantList = getBASE_API + "merchant/list";//商家列表（商家推荐）
    /**
     * Both appointment paths here carry {0} before the action segment and sit on /v1/.
     * QR_CODE_VALIDATE further down is a /v2/ appointment path with no placeholder.
     */
    public static String geterviceOrder = getBASE_API + "appointment/{0}/detailed";//实体店核销页面展示
    public static String verifyServiceCode = getBASE_API + "appointment/{0}/parsingQRCode";//核销码验证并消费
    public static String getServiceOrder = getBASE_API + "service/{0}/list";//获取服务订单列表
    public static String getOrderReturnInfo = getBASE_API + "payInfo/{0}/refundInfo";//获取服务和商品订单退款信息


    public static String getRegisterCode = getBASE_API.replace("/v1/", "/v2/") + "user/getRegisterCode";//获取注册验证码
    public static String getBindCode = getBASE_API.replace("/v1/", "/v2/") + "user/getBindCode";//获取绑定和修改手机号验证码
    public static String getAuthCode = getBASE_API.replace("/v1/", "/v2/") + "user/getAuthCode";//获取找回密码验证码
    public static String getLoginCode = getBASE_API.replace("/v1/", "/v2/") + "user/getLoginCode";//获取登录验证码
    public static String WORLD_VIDEO = getBASE_API.replace("/v1/", "/v2/") + "world/video";//圈子视频
    /**
     * The talk fields use getBASE_API_V2_TALK and so sit outside the pethub/ segment, unlike
     * WORLD_VIDEO just above.
     */
    public static String HOT_TALKS = getBASE_API_V2_TALK + "talk/hotTalks";//最近访问的热点话题列表
    public static String TYPE_TALKS = getBASE_API_V2_TALK + "talk/type/list";//话题分类列表
    public static String TYPE_TALKS_CHILD = getBASE_API_V2_TALK + "talk/type/child/list";//子话题分类列表
    public static String TALK_DETAIL = getBASE_API_V2_TALK + "talk/{0}";//话题详情
    public static String TALK_DETAIL_LIST = getBASE_API_V2_TALK + "talk/detail/list";//话题下的评论列表
    /**
     * PET_ADD and PET_ADD2 are distinct paths, pet/add and pet/add2, on the same base. Likewise,
     * the two recommendation lists below end in pet and pet2.
     */
    public static String PET_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/add";//添加宠物（v2）
    public static String PET_ADD2 = getBASE_API.replace("/v1/", "/v2/") + "pet/add2";//添加宠物 (新接口)
    public static String recommendPetList = getBASE_API.replace("/v1/", "/v2/") + "recommend/list/pet";//宠物推荐
    public static String recommendPetList2 = getBASE_API.replace("/v1/", "/v2/") + "recommend/list/pet2";//宠物推荐(新)
    public static String PET_DETAIL = getBASE_API.replace("/v1/", "/v2/") + "pet/{0}";//宠物详情
    /**
     * Stays on the /v1/ base although it sits among /v2/ fields.
     */
    public static String VACCINE_DETAIL = getBASE_API + "vaccine/{0}";//宠物疫苗详情
    public static String PET_BUY_INFO = getBASE_API.replace("/v1/", "/v2/") + "order/petBuyInfo";//宠物购买订单信息
    public static String PET_BUY = getBASE_API.replace("/v1/", "/v2/") + "order/petBuy";//购买宠物(创建订单)
    public static String PET_ORDER_BUY_INFO = getBASE_API.replace("/v1/", "/v2/") + "order/buy/payInfo";//购买订单信息
    public static String PRIVATE_AUTH = getBASE_API.replace("/v1/", "/v2/") + "userAuthent/private/house";//私舍认证
    public static String COMPANY_AUTH = getBASE_API.replace("/v1/", "/v2/") + "companyAuthent/company";//企业认证
    public static String MY_ORDER_ALL = getBASE_API.replace("/v1/", "/v2/") + "order/all/list";//我的订单列表信息
    public static String PRODUCT_INFO = getBASE_API.replace("/v1/", "/v2/") + "order/product/info";//商品订单详情
    public static String PET_INFO = getBASE_API.replace("/v1/", "/v2/") + "order/pet/info";//宠物订单详情
    public static String SERVICE_INFO = getBASE_API.replace("/v1/", "/v2/") + "order/service/info";//服务订单详情
    public static String ORDER_DELETE = getBASE_API.replace("/v1/", "/v2/") + "order/delete";//删除订单
    public static String RETURN_AMOUNT = getBASE_API.replace("/v1/", "/v2/") + "order/refundAll";//全额退款
    public static String ORDER_CANCEL = getBASE_API.replace("/v1/", "/v2/") + "order/cancel";//取消订单
    /**
     * Another /v1/ field inside this block; switching it to the replace form would change its URL.
     */
    public static String ALIPAY_NOTIFY = getBASE_API + "pay/getAlipayNotifyForQuery";//支付宝查询
    public static String PRODUCT_REMIND = getBASE_API.replace("/v1/", "/v2/") + "order/product/remind";//商品提醒发货
    public static String PRODUCT_EXPRESS = getBASE_API.replace("/v1/", "/v2/") + "order/product/express";//发货
    public static String ORDER_COMFIRM = getBASE_API.replace("/v1/", "/v2/") + "order/comfirm";//确认收货
    public static String MERCHANT_INFO = getBASE_API.replace("/v1/", "/v2/") + "merchant/info";//商家信息
    public static String PET_EXPRESS = getBASE_API.replace("/v1/", "/v2/") + "order/pet/express";//宠物发货
    public static String QR_CODE_VALIDATE = getBASE_API.replace("/v1/", "/v2/") + "appointment/qrCodeValidate";//二维码校验接口
    public static String ADD_SERVICE = getBASE_API.replace("/v1/", "/v2/") + "appointment/serviceOrder/add";//创建服务订单
    public static String EXPRESS_TRACES = getBASE_API + "express/getOrderTraces";//获取物流轨迹
    public static String COMMENT_ADD = getBASE_API.replace("/v1/", "/v2/") + "comment/add";//评论
    public static String COMMENT_LIST = getBASE_API.replace("/v1/", "/v2/") + "comment/list";//评论列表
    public static String BEAUTIFUL_PET = getBASE_API.replace("/v1/", "/v2/") + "recommend/list/beautifulPet";//美宠
    /**
     * The paged variant differs from BEAUTIFUL_PET only by the extra page/ segment.
     */
    public static String BEAUTIFUL_PET_PAGE = getBASE_API.replace("/v1/", "/v2/") + "recommend/list/page/beautifulPet";//美宠（分页）
    public static String SEARCH_ALL = getBASE_API.replace("/v1/", "/v2/") + "search/searchAll";//搜索
    public static String RECOMMEND_MERCHANT = getBASE_API.replace("/v1/", "/v2/") + "recommend/merchant/list";//商家推荐(刷新一批)
    public static String MY_ORDER_COUNT = getBASE_API.replace("/v1/", "/v2/") + "order/myOrderCount";//订单数量信息
    public static String MESSAGE_QUICK_READ_ALL = getBASE_API.replace("/v1/", "/v2/") + "message/quickReadAll";//一键已读
    public static String PET_NEAR = getBASE_API.replace("/v1/", "/v2/") + "pet/nearbyPets";//附近宠物


    /**
     * 网页协议地址
     */
    public static String DBXY = "https://www.pethub.example/h5/agreement/mfdbxy.html";//免费担保协议
    /**
     * Agreement pages are fixed literals, not built from any base, so the host property leaves
     * them untouched.
     */
    public static String GMFXY = "https://www.pethub.example/h5/agreement/gmfxy.html";//购买方协议
    public static String FWXY = "https://www.pethub.example/h5/agreement/ptfw.html";//平台服务协议
    public static String YSQKXY = "https://www.pethub.example/h5/agreement/ysqtk.html";//延时取款协议
    public static String RZFWXY = "https://www.pethub.example/h5/agreement/rzfw.html";//入驻服务协议

    /**
     * The after-sales fields all share the afterSales/ prefix on the /v2/ base. The merchant and
     * user variants differ only in the middle segment, for example afterSales/user/express against
     * afterSales/merchant/express.
     */
    public static String RETURN_REASON = getBASE_API.replace("/v1/", "/v2/") + "afterSales/reason";//退货原因
    public static String SALES_ADD = getBASE_API.replace("/v1/", "/v2/") + "afterSales/add";//申请售后
    public static String SALES_ORDER_LIST = getBASE_API.replace("/v1/", "/v2/") + "afterSales/list";//售后订单列表
    public static String SALES_AUDIT = getBASE_API.replace("/v1/", "/v2/") + "afterSales/merchant/audit";//商家审核订单
    public static String SALES_USER_EXPRESS = getBASE_API.replace("/v1/", "/v2/") + "afterSales/user/express";//用户寄件
    public static String SALES_USER_CONFIRM = getBASE_API.replace("/v1/", "/v2/") + "afterSales/user/confirm";//用户确定收货
    public static String SALES_MERCHANT_EXPRESS = getBASE_API.replace("/v1/", "/v2/") + "afterSales/merchant/express";//商家发货
    public static String SALES_MERCHANT_CONFIRM = getBASE_API.replace("/v1/", "/v2/") + "afterSales/merchant/confirm";//商家收货
    public static String SALES_CANCEL = getBASE_API.replace("/v1/", "/v2/") + "afterSales/cancel";//取消售后

    public static String PET_UPDATE = getBASE_API.replace("/v1/", "/v2/") + "pet/update";//宠物编辑
    public static String PET_RELEASE_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/pageList";//发布宠物列表
    public static String PRODUCT_RELEASE_LIST = getBASE_API.replace("/v1/", "/v2/") + "product/pageList";//发布商品列表
    public static String SERVICE_RELEASE_LIST = getBASE_API.replace("/v1/", "/v2/") + "service/pageList";//发布服务列表
    public static String ORDER_SALES_DELETE = getBASE_API.replace("/v1/", "/v2/") + "afterSales/delete";//删除售后订单
    public static String ADOPT_TYPE_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptType/list";//领养类型
    public static String ADOPT_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/add";//领养发布
    public static String ADOPT_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/home/list";//领养首页
    public static String ADOPT_ORDER_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/list";//领养订单列表
    public static String ADOPT_MY_RELEASE_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/myList";//我发布的领养列表
    public static String ADOPT_DETAIL = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/info";//领养详情
    public static String ADOPT_APPLY_ORDER = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/userlist";//领养申请记录
    public static String ADOPT_ORDER_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/add";//领养申请
    /**
     * ADOPT_DEL and ADOPT_ORDER_DEL further down both resolve to pet/adopt/delete on the /v2/
     * base, so they are the same URL under two names.
     */
    public static String ADOPT_DEL = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/delete";//领养删除
    public static String ADOPT_CONFIRM = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/confirm";//同意领养申请
    public static String CITY_LIST = getBASE_API.replace("/v1/", "/v2/") + "city/cityList";//全省市三级列表
    public static String SKU_SPEC_GROUP_LIST = getBASE_API.replace("/v1/", "/v2/") + "product/skuSpecGroup/list";//商品规格组列表
    public static String ADD_CUSTOMER_SPEC = getBASE_API.replace("/v1/", "/v2/") + "product/skuSpecGroup/addCustomSpec";//编辑添加自定义商品规格
    public static String PRODUCT_ADD = getBASE_API.replace("/v1/", "/v2/") + "product/add";//商品添加
    public static String PRODUCT_EDIT = getBASE_API.replace("/v1/", "/v2/") + "product/update";//商品编辑
    public static String SKU_LIST = getBASE_API.replace("/v1/", "/v2/") + "product/getSkuList";//商品SKU列表
    public static String CHECK_SKU_PRICE = getBASE_API.replace("/v1/", "/v2/") + "product/checkSkuPrice";//商品订单校验金额

    /**
     * The home, advertising and freight fields in this group all use the /v2/ main base.
     */
    public static String HOME_ICON = getBASE_API.replace("/v1/", "/v2/") + "homeicon/list";//首页九宫格
    public static String PRODUCT_AD = getBASE_API.replace("/v1/", "/v2/") + "advertisement/productList";//商品广告
    public static String SERVICE_RECOMMEND_MERCHANT = getBASE_API.replace("/v1/", "/v2/") + "recommend/serviceMmerchant/list";//商家服务推荐
    public static String SERVICE_MERCHANT_LIST = getBASE_API.replace("/v1/", "/v2/") + "service/merchantList";//服务商品-服务商家
    public static String PRODUCT_INFO_DETAIL = getBASE_API.replace("/v1/", "/v2/") + "product/getInfo";//商品详情
    public static String PRODUCT_RECOMMEND = getBASE_API.replace("/v1/", "/v2/") + "recommend/product/list";//推荐商品列表
    public static String FREIGHT_LIST = getBASE_API.replace("/v1/", "/v2/") + "productFreight/list";//运费列表
    public static String FREIGHT_ADD = getBASE_API.replace("/v1/", "/v2/") + "productFreight/add";//运费添加
    public static String FREIGHT_DEL = getBASE_API.replace("/v1/", "/v2/") + "productFreight/delete";//运费删除
    public static String FREIGHT_EDIT = getBASE_API.replace("/v1/", "/v2/") + "productFreight/edit";//运费编辑
    public static String FREIGHT_INFO = getBASE_API.replace("/v1/", "/v2/") + "productFreight/info";//运费详情

    public static String ACTIVE_LIST = getBASE_API.replace("/v1/", "/v2/") + "activityList";//活动列表
    public static String ACTIVE_ITEM_LIST = getBASE_API.replace("/v1/", "/v2/") + "activityItem/list";//活动项目列表
    public static String SURE_PRODUCT_ORDER = getBASE_API.replace("/v1/", "/v2/") + "order/comfirmOrder";//商品订单校验
    public static String ACTIVE_ADD = getBASE_API.replace("/v1/", "/v2/") + "activityItem/add";//活动项目添加
    public static String MERCHANT_ID = getBASE_API.replace("/v1/", "/v2/") + "merchant/byUserId";//通过用户id查询商家id
    public static String CART_DELETE = getBASE_API.replace("/v1/", "/v2/") + "cart/delete";//商品删除
    /**
     * This logout path has no placeholder, while sysytemexit near the top takes {0} on the /v1/
     * base, so the two strings are not interchangeable.
     */
    public static String USER_LOGOUT = getBASE_API.replace("/v1/", "/v2/") + "user/logout";//退出登录
    public static String INFORM_ADD = getBASE_API.replace("/v1/", "/v2/") + "inform/add";//动态举报
    public static String COUPONS_LIST = getBASE_API.replace("/v1/", "/v2/") + "coupon/list";//优惠劵列表
    public static String NEW_USER_COUPONS = getBASE_API.replace("/v1/", "/v2/") + "coupon/getNewUserCoupon";//新用户领取优惠劵
    public static String USER_COUPONS_COUNT = getBASE_API.replace("/v1/", "/v2/") + "coupon/getUseCouponCount";//用户优惠劵数量
    public static String SCAN_CODE = getBASE_API.replace("/v1/", "/v2/") + "user/distribution/scanCode";//扫码
    public static String FOLLOW_LIST = getBASE_API.replace("/v1/", "/v2/") + "user/follow/list";//关注列表
    public static String FANS_LIST = getBASE_API.replace("/v1/", "/v2/") + "user/fans/list";//粉丝列表
    /**
     * Follow and unfollow here are /v2/ user/ paths, separate from addFocus and cancelFocus on the
     * /v1/ base.
     */
    public static String USER_FOLLOW = getBASE_API.replace("/v1/", "/v2/") + "user/follow";//关注
    public static String USER_UNFOLLOW = getBASE_API.replace("/v1/", "/v2/") + "user/unfollow";//取消关注
    public static String MERCHANT_ALL = getBASE_API.replace("/v1/", "/v2/") + "merchant/listAll";//首页商家所有
    public static String COMPANY_AUTH_INFO = getBASE_API.replace("/v1/", "/v2/") + "companyAuthent/companyInfo";//获取企业认证
    public static String APP_PV = getBASE_API.replace("/v1/", "/v2/") + "flow/pvuv";//发送pv
    public static String HOME_ACTIVE_INFO = getBASE_API.replace("/v1/", "/v2/") + "homeActivity/info";//首页活动信息
    public static String HOME_ADOPT_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/homeAdoptList";//首页领养列表
    public static String ADOPT_COLLECTION = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptCollection/add";//领养收藏
    public static String ADOPT_COLLECTION_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptCollection/list";//领养收藏列表
    public static String ADOPT_BROWSE_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptBrowse/add";//领养浏览新增
    public static String ADOPT_BROWSE_DEL = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptBrowse/delete";//领养浏览删除
    public static String ADOPT_BROWSE_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptBrowse/list";//领养浏览列表
    public static String ADOPT_MY = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/adoptMyTips";//申请领养中、已遗弃、重新发布信息
    public static String ADOPT_PET_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/pets";//领养宠物列表
    public static String ADOPT_RECORD_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptRecords/list";//领养记录列表
    public static String ADOPT_RECORD_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptRecords/add";//领养记录新增
    public static String ADOPT_RECORD_DETAIL = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/info";//领养订单详情
    public static String ADOPT_UPDATE_SIGN = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/updateQmImage";//电子合同签名
    public static String ADOPT_PAY_INFO = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/payInfo";//领养订单信息
    public static String ADOPT_CONFIRM_BACKHOME = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/confirmBackHome";//确认到店
    public static String ADOPT_CONFIRM_SEND = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/confirmSendOut";//确认送出
    public static String ADOPT_ORDER_CANCEL = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptOrder/cancel";//取消领养申请
    public static String ADOPT_ORDER_DEL = getBASE_API.replace("/v1/", "/v2/") + "pet/adopt/delete";//删除领养申请
    public static String ADOPT_REPORT_ADD = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptReport/add";//领养举报
    public static String ADOPT_EARNEST_MONEY_INFO = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptEarnestMoney/info";//领养保证金信息
    public static String ADOPT_EARNEST_MONEY_DJLIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptEarnestMoneyLog/djList";//领养保证金冻结列表
    public static String ADOPT_EARNEST_MONEY_LOG_INFO = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptEarnestMoneyLog/info";//领养保证金详情
    public static String ADOPT_EARNEST_MONEY_LOG_LIST = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptEarnestMoneyLog/list";//领养保证金记录列表
    /**
     * These three pages sit on a different domain from the agreement pages above. Being literals,
     * they also ignore the host property.
     */
    public static String ADOPT_FIND = "http://www.petclub.example/h5/adoption_dynamic_release_manual/";//领养动态发布说明
    public static String ADOPT_HEALTH = "http://www.petclub.example/h5/adoption_health_release_manual/";//领养健康发布说明
    public static String ADOPT_AGREEMENT = "http://www.petclub.example/h5/agreement/adoption_agreement.html";//领养协议
    public static String ADOPT_EARNEST_MONEY_APPLY = getBASE_API.replace("/v1/", "/v2/") + "pet/adoptEarnestMoney/applyMoney";//领养保证金额交纳
    public static String SYS_CONFIG = getBASE_API.replace("/v1/", "/v2/") + "sys/config";//系统配置
    public static String TUIGUANG_MALE_ADD = getBASE_API.replace("/v1/", "/v2/") + "orderMarketing/add";//推广预约--新增推广订单
    public static String MERCHANT_INFO2 = getBASE_API.replace("/v1/", "/v2/") + "merchant/getInfo";//商家信息
    public static String USER_INFO = getBASE_API.replace("/v1/", "/v2/") + "user/userInfo";//用户信息
    public static String WORLD_LIST = getBASE_API.replace("/v1/", "/v2/") + "world/worldList";//动态列表
    public static String WALLET_RECORD_LIST = getBASE_API.replace("/v1/", "/v2/") + "wallet/userWalletRecords/list";//电子钱包记录列表
    public static String WALLET_RECORD_INFO = getBASE_API.replace("/v1/", "/v2/") + "wallet/userWalletRecords/info";//电子钱包记录详情
    public static String GUAN_LIAN = getBASE_API.replace("/v1/", "/v2/") + "merchant/listAllByToken";//关联商家
    public static String WORLD_ADD = getBASE_API.replace("/v1/", "/v2/") + "world/add";//发布文章
    /**
     * Uses the path world/list on the /v2/ base. getQuanziList near the end uses the same path on
     * /v1/, so the two URLs differ only in the version segment.
     */
    public static String CIRCLE_LIST = getBASE_API.replace("/v1/", "/v2/") + "world/list";//我的圈子
    /**
     * Same URL as TALK_DETAIL_SEND near the end: both are the talk base plus talk/detail/add.
     */
    public static String TALK_ADD = getBASE_API_V2_TALK + "talk/detail/add";//话题提交
    public static String TALK_MY_LIST = getBASE_API_V2_TALK + "talk/type/child/myList";//我发布的话题列表
    /**
     * Resolves to the same string as WORLD_INFO near the end.
     */
    public static String WORD_INFO = getBASE_API.replace("/v1/", "/v2/") + "world/info";//圈子详情
    public static String QUICK_LOGIN = getBASE_API.replace("/v1/", "/v2/") + "thirdLogin/quickLogin";//快速登录
    /**
     * The user/myHome/ pair here and getUserCommon near the end sit on different versions, /v2/
     * and /v1/ respectively.
     */
    public static String USER_COUNT = getBASE_API.replace("/v1/", "/v2/") + "user/myHome/getUserCountPanel";//用户点赞、关注、粉丝数量
    public static String USER_LIKE_LIST = getBASE_API.replace("/v1/", "/v2/") + "user/myHome/getUserLikeList";//点赞
    public static String USER_FAVOURITE = getBASE_API.replace("/v1/", "/v2/") + "userFavourite/list";//收藏
    public static String USER_FAVOURITE_ADD_CANCEL = getBASE_API.replace("/v1/", "/v2/") + "userFavourite/addOrCancel";//收藏添加和取消
    public static String PET_RECOMMEND_ADOPT = getBASE_API.replace("/v1/", "/v2/") + "recommend/adoptMmerchant/list";//领养商家推荐
    public static String SERVICE_RECOMMEND_SERVICE = getBASE_API.replace("/v1/", "/v2/") + "recommend/service/list";//服务推荐

    /**
     * Endpoints used by biz classes of the older screens (votes, points, goods attributes and
     * prices, hot search, user page, talks). Each path is inferred from its biz method and the
     * neighbouring endpoints of the same feature above.
     */
    public static String getVotePeopleList = getBASE_API + "voteUser/list";//投票活动参与者列表
    /**
     * Like the field above, most fields in this last block use the unmodified /v1/ main base. The
     * exceptions are WATERMARK, WORLD_INFO and the two talk fields further down.
     */
    public static String getActivityVoteDetail = getBASE_API + "vote/info";//投票活动详情
    public static String getVotePeopleDetail = getBASE_API + "voteUser/info";//投票活动参与者详情
    public static String toVote = getBASE_API + "voteUser/vote";//投票
    /**
     * Here {0} sits in the middle of the path, voteUser/{0}/add, so it is not simply appended.
     */
    public static String toJoinVote = getBASE_API + "voteUser/{0}/add";//参与投票活动
    /**
     * The credits paths put {0} last: credits/{0} and credits/list/{0}.
     */
    public static String getCreditsData = getBASE_API + "credits/{0}";//积分基本信息
    public static String getCreditsList = getBASE_API + "credits/list/{0}";//积分清单
    public static String getGoodsAttribute = getBASE_API + "productAttribute/list/{0}";//商品属性列表
    public static String addGoodsAttribute = getBASE_API + "productAttribute/{0}/add";//添加商品属性
    public static String getGooosListByType = getBASE_API + "product/listByType";//按分类获取商品
    public static String getAreaList = getBASE_API + "city/area/list";//地区列表
    public static String getPetPrice = getBASE_API + "pet/price";//宠物价格
    public static String getGoodsPrice = getBASE_API + "product/price";//商品价格
    public static String getGoodsSkuPrice = getBASE_API + "product/skuPrice/{0}";//商品规格价格
    public static String getSearchHot = getBASE_API + "search/hotList";//热门搜索
    public static String getUserPage = getBASE_API + "user/homePage/{0}";//用户主页
    /**
     * Uses the /v2/ form although this block is otherwise mainly /v1/.
     */
    public static String WATERMARK = getBASE_API.replace("/v1/", "/v2/") + "sys/watermark";//水印
    public static String WORLD_INFO = getBASE_API.replace("/v1/", "/v2/") + "world/info";//动态详情(说说广场)
    public static String TALK_LIST = getBASE_API_V2_TALK + "talk/list";//热门话题帖子分页
    /**
     * Identical to TALK_ADD above.
     */
    public static String TALK_DETAIL_SEND = getBASE_API_V2_TALK + "talk/detail/add";//发布说说内容
    public static String getQuanziList = getBASE_API + "world/list";//圈子列表
    /**
     * Differs from getQuanziList only by a trailing /{0}; both are on /v1/.
     */
    public static String getUserQuanziList = getBASE_API + "world/list/{0}";//某用户发布的圈子列表
    public static String getQuanziDetail = getBASE_API + "world/{0}";//圈子详情
    public static String getFocusQuanziList = getBASE_API + "world/focus/list/{0}";//关注的人的圈子列表
    public static String getQuanziRecommend = getBASE_API + "world/recommend/list";//推荐圈子(按标签分组)
    public static String getMyQuanziList = getBASE_API + "world/myList";//我的圈子列表
    public static String addQuanzi = getBASE_API + "world/{0}/add";//发布圈子
    public static String delTags = getBASE_API + "tag/{0}/delete";//删除标签
    /**
     * Like the other URL fields, this one is assigned once at initialization and is not final, so
     * any code may overwrite it without affecting other fields.
     */
    public static String getUserCommon = getBASE_API + "user/common/{0}";//用户圈子、关注、粉丝、获赞数量

}
