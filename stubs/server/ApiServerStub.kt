// Stand-in for the app's API server, which cannot be had: an in-process HTTP server (JDK
// com.sun.net.httpserver) on 127.0.0.1 that keeps its data in memory and answers the endpoints of
// the app's Retrofit interfaces (jp/telrelia/app/api/**), computing each answer from the form
// fields and its data. Responses use the envelope the app's Moshi models read:
// {"status":{"code","subcode"},"error":{"message","detail"},"result":{"common","detail",...}}.
// The port matches the base URL resources in src/main/res/values/strings_api.xml.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

object ApiServerStub {
    const val PORT = 18080
    const val LOGIN_ID = "user@example.com"
    const val PASSWORD = "password123"
    /** A seeded account whose password ("password") breaks the policy: login answers 401/3. */
    const val POLICY_LOGIN_ID = "policy@example.com"
    /** A seeded account locked by five failed logins in a row: login answers 401/2. */
    const val LOCKED_LOGIN_ID = "locked@example.com"
    private const val PAGE_SIZE = 20
    /** The undated orders come one a page, so their show-more row shows with two. */
    private const val UNLISTED_PAGE_SIZE = 1
    /** Products on a page of search results: small, so the few products held here fill more than one page. */
    private const val SEARCH_PAGE_SIZE = 4
    /** Favourites on a page: small too, so the favourites of a walk fill more than one page. */
    private const val FAVORITE_PAGE_SIZE = 3
    /** The Telrelia donation history's gifts on a page: small too, so the year's three gifts take two pages. */
    private const val HISTORY_PAGE_SIZE = 2
    /** A seeded account that has no notices yet (the notices are the test user's). */
    const val NEW_LOGIN_ID = "fresh@example.com"
    /** An account whose requests reach the server after this year's one-stop term closed (January 10 next year): the
     *  server's time it is answered (timestamp) is the day after; it has one order of this year, being applied for. */
    const val LATE_LOGIN_ID = "late@example.com"

    class Call(val fields: Map<String, String>, val token: String?) {
        fun str(name: String) = fields[name]?.takeIf { it.isNotEmpty() }
        fun int(name: String) = str(name)?.toIntOrNull()
        fun ids(name: String) = str(name)?.split(",")?.filter { it.isNotEmpty() }.orEmpty()
    }

    class Reply(val code: Int, val body: Map<String, Any?>)

    private class ApiError(val code: Int, val subcode: Int?, message: String, val detail: Map<String, Any?>? = null) : Exception(message)

    data class Product(
        val id: Long, val name: String, val price: Long, val shopId: String, val categoryGroupId: String,
        val categoryId: String, val shippingType: Int, val reviewStar: Double, val reviewCount: Long, val registered: Int
    )

    // Seed data: municipalities (shops) with their region and prefecture (numbered, as the app reads area ids), category tree, price ranges, products
    private val shops = listOf(
        listOf("1", "北海道紋別市", "1", "北海道", "1", "北海道", 44.35, 143.35),
        listOf("2", "山形県寒河江市", "2", "東北", "6", "山形県", 38.38, 140.28),
        listOf("3", "宮崎県都城市", "9", "九州・沖縄", "45", "宮崎県", 31.72, 131.06),
        listOf("4", "静岡県焼津市", "5", "中部", "22", "静岡県", 34.87, 138.32)
    )
    private val categories = listOf(
        listOf("1", "魚介・海産物", "11", "カニ"), listOf("1", "魚介・海産物", "12", "ホタテ"), listOf("1", "魚介・海産物", "13", "魚"),
        listOf("2", "肉", "21", "牛肉"), listOf("2", "肉", "22", "豚肉"),
        listOf("3", "果物", "31", "さくらんぼ")
    )
    private val prices = listOf(listOf("1", "〜10,000円", 0L, 10000L), listOf("2", "10,001円〜30,000円", 10001L, 30000L), listOf("3", "30,001円〜", 30001L, Long.MAX_VALUE))
    private val ships = listOf("1" to "常温", "2" to "冷蔵", "3" to "冷凍")
    private val payments = listOf("1" to "クレジットカード", "2" to "銀行振込", "3" to "コンビニ払い")
    // where the map marks a region and a prefecture: its main city (a municipality is marked where it is)
    private val regionPlaces = mapOf("1" to (43.06 to 141.35), "2" to (38.27 to 140.87), "5" to (35.18 to 136.91), "9" to (33.59 to 130.40))
    private val prefPlaces = mapOf("1" to (43.06 to 141.35), "6" to (38.24 to 140.36), "22" to (34.98 to 138.38), "45" to (31.91 to 131.42))
    private val shopPayments = mapOf("1" to listOf("1", "2"), "2" to listOf("1"), "3" to listOf("1", "2", "3"), "4" to listOf("1", "3"))
    private val delivSelectable = setOf(101L, 103L, 105L)   // products whose delivery date can be chosen
    // the month each of them ships in, counted from this month as the app counts its calendar's months (this month, the next, six
    // months on), by the shipping month id the app sends: "yyMM" of that month
    private val shippingMonths get() = mapOf(101L to 0L, 103L to 1L, 105L to 6L).mapValues { (_, n) ->
        java.time.YearMonth.now().plusMonths(n).format(DateTimeFormatter.ofPattern("yyMM")) }
    private fun monthName(id: String) = "${id.takeLast(2).toInt()}月"   // "2701" → "1月"
    private val regularService = setOf(104L)   // gifts sent as a regular service (定期便); every municipality here takes the one-stop exception
    private val variations = mapOf(105L to "L玉 化粧箱")   // a gift's SKU variation name
    private val outOfStock = setOf(104L)   // gifts out of stock (status 3)
    private val sponsored = setOf(106L)    // a sponsored (PR) gift: Supership's item type, its ad's shop
    private var suggestQueries = 0
    val products = listOf(
        Product(101, "ずわいがに 1.2kg", 20000, "1", "1", "11", 3, 4.5, 120, 1),
        Product(102, "北海道産ホタテ貝柱 1kg", 12000, "1", "1", "12", 3, 4.7, 300, 2),
        Product(103, "宮崎牛 ロース 500g", 30000, "3", "2", "21", 3, 4.6, 80, 3),
        Product(104, "都城産 豚肉 切り落とし 4kg", 10000, "3", "2", "22", 2, 4.3, 510, 4),
        Product(105, "さくらんぼ 佐藤錦 500g", 9000, "2", "3", "31", 2, 4.1, 60, 5),
        Product(106, "焼津のかつおたたき", 8000, "4", "1", "13", 3, 3.9, 15, 6),
        Product(107, "訳あり ずわいがに ポーション", 15000, "1", "1", "11", 3, 4.2, 45, 7)
    )

    // Per-user state, kept in memory while the server object lives
    /** Accounts by login id: password, hashed customer id, the policy hash while the password breaks the policy, the telephone
     *  number and secret question (id and answer) a forgotten password is checked with, and the failed logins in a row (five lock it). */
    class Account(var password: String, val hash: String, var policyHash: String? = null, val tel: String = "090-1234-5678",
        val secret: Pair<Int, String> = 2 to "ぽち", var failures: Int = 0)
    private val accounts = mutableMapOf(LOGIN_ID to Account(PASSWORD, LOGIN_ID.hashCode().toString(16)),
        POLICY_LOGIN_ID to Account("password", POLICY_LOGIN_ID.hashCode().toString(16), "p-" + POLICY_LOGIN_ID.hashCode().toString(16)),
        LOCKED_LOGIN_ID to Account("password456", LOCKED_LOGIN_ID.hashCode().toString(16), failures = 5),
        NEW_LOGIN_ID to Account(PASSWORD, NEW_LOGIN_ID.hashCode().toString(16)), LATE_LOGIN_ID to Account(PASSWORD, LATE_LOGIN_ID.hashCode().toString(16)))
    /** Mails the server "sent", by address: the last registration link id or reissue code (read by tests and the start runner). */
    val outbox = mutableMapOf<String, String>()
    private val pendingRegistrations = mutableMapOf<String, String>()   // mail link id -> address
    private val verified = mutableSetOf<String>()                      // addresses whose mail link was followed
    private val reissues = mutableMapOf<String, Pair<String, String>>() // onetime id -> (login id, auth code)
    private val notificationModes = mutableMapOf<String, Int>()        // login id -> app notification mode
    private val tokens = mutableMapOf<String, String>()          // access token -> login id
    private val refreshTokens = mutableMapOf<String, String>()   // refresh token -> login id
    private val expiredTokens = mutableSetOf<String>()           // access tokens past their lifetime: 401/6 until refreshed

    /** Lets every access token issued so far run out (tests): calls with one answer 401/6 (token expired). */
    fun expireTokens() { expiredTokens += tokens.keys }

    /** The app notification mode last set for an account (tests). */
    fun notificationMode(loginId: String): Int? = notificationModes[loginId]
    private val favorites = mutableMapOf<String, MutableList<Long>>()
    /** The account whose request is being answered (its login id; null without a token): each reads its own donations. */
    private val caller = ThreadLocal<String?>()
    private val donations: MutableList<MutableMap<String, Any?>> get() = donationsOf.getOrPut(caller.get() ?: "") { mutableListOf() }
    /** Donations by account: the seeded account's; any other account starts with none. */
    private val donationsOf = mutableMapOf(LOGIN_ID to mutableListOf(
        mutableMapOf<String, Any?>("order_id" to 9001L, "donate_kind" to 1, "product_id" to 102L, "product_name" to "北海道産ホタテ貝柱 1kg",
            "payment_total" to 12000L, "shop_name" to "北海道紋別市", "deposit_date" to "2024-05-10", "delivery_receipt_check_target" to true,
            "delivery_receipt_check_flg" to false, "delivery_status" to "配送済み", "delivery_name" to "ヤマト運輸", "deliv_date" to "2024-06-15",
            "shipping_type" to 3),
        mutableMapOf<String, Any?>("order_id" to 9002L, "donate_kind" to 1, "product_id" to 101L, "product_name" to "ずわいがに 1.2kg",
            "payment_total" to 20000L, "shop_name" to "北海道紋別市", "deposit_date" to "2024-08-20", "delivery_receipt_check_target" to false,
            "delivery_receipt_check_flg" to false, "delivery_status" to "発送準備中", "delivery_name" to "佐川急便", "deliv_date" to null,
            "announce_date" to "2024年12月下旬頃", "shipping_type" to 3),
        // this year's gifts, delivered this month and the next, so the history and the delivery calendar open on them
        mutableMapOf<String, Any?>("order_id" to 9003L, "donate_kind" to 1, "product_id" to 103L, "product_name" to "宮崎牛 ロース 500g",
            "payment_total" to 30000L, "shop_name" to "宮崎県都城市", "deposit_date" to LocalDate.now().withDayOfMonth(1).toString(), "delivery_receipt_check_target" to true,
            "delivery_receipt_check_flg" to false, "delivery_status" to "配送済み", "delivery_name" to "ヤマト運輸",
            "deliv_date" to LocalDate.now().withDayOfMonth(1).plusDays(9).toString(), "shipping_type" to 2),
        // a second gift from the same municipality this year, so its online application takes two orders
        mutableMapOf<String, Any?>("order_id" to 9005L, "donate_kind" to 1, "product_id" to 104L, "product_name" to "都城産 豚肉 切り落とし 4kg",
            "payment_total" to 10000L, "shop_name" to "宮崎県都城市", "deposit_date" to LocalDate.now().withDayOfMonth(1).toString(), "delivery_receipt_check_target" to false,
            "delivery_receipt_check_flg" to false, "delivery_status" to "配送済み", "delivery_name" to "ヤマト運輸",
            "deliv_date" to LocalDate.now().withDayOfMonth(1).plusDays(4).toString(), "shipping_type" to 2),
        mutableMapOf<String, Any?>("order_id" to 9004L, "donate_kind" to 1, "product_id" to 105L, "product_name" to "さくらんぼ 佐藤錦 500g",
            "payment_total" to 9000L, "shop_name" to "山形県寒河江市", "deposit_date" to LocalDate.now().withDayOfMonth(1).toString(), "delivery_receipt_check_target" to false,
            "delivery_receipt_check_flg" to false, "delivery_status" to "発送準備中", "delivery_name" to "佐川急便",
            "deliv_date" to LocalDate.now().withDayOfMonth(1).plusMonths(1).plusDays(9).toString(), "shipping_type" to 2),
        // an older gift still with no delivery date (its product no longer listed), so the undated orders take two pages
        mutableMapOf<String, Any?>("order_id" to 9006L, "donate_kind" to 1, "product_id" to 108L, "product_name" to "いくら醤油漬け 500g",
            "payment_total" to 15000L, "shop_name" to "北海道紋別市", "deposit_date" to "2022-11-03", "delivery_receipt_check_target" to true,
            "delivery_receipt_check_flg" to false, "delivery_status" to "発送準備中", "delivery_name" to "佐川急便", "deliv_date" to null,
            "announce_date" to "2025年1月中旬頃", "shipping_type" to 3)
    ), LATE_LOGIN_ID to mutableListOf(
        mutableMapOf<String, Any?>("order_id" to 9101L, "donate_kind" to 1, "product_id" to 103L, "product_name" to "宮崎牛 ロース 500g",
            "payment_total" to 30000L, "shop_name" to "宮崎県都城市", "deposit_date" to LocalDate.now().withDayOfMonth(1).toString(), "delivery_receipt_check_target" to false,
            "delivery_receipt_check_flg" to false, "delivery_status" to "配送済み", "delivery_name" to "ヤマト運輸",
            "deliv_date" to LocalDate.now().withDayOfMonth(1).plusDays(9).toString(), "shipping_type" to 2, "onestop_status" to 0)
    ))
    private val reviews = mutableListOf(
        mutableMapOf<String, Any?>("review_id" to 1L, "product_id" to 102L, "review_title" to "肉厚で甘い", "comment" to "また頼みます。",
            "recommend_level" to 5, "create_date" to "2024/06/01 10:00:00", "reviewer_name" to "たろう", "product_name" to "北海道産ホタテ貝柱 1kg"),
        mutableMapOf<String, Any?>("review_id" to 2L, "product_id" to 103L, "review_title" to "柔らかい", "comment" to "家族で食べました。",
            "recommend_level" to 4, "create_date" to "2024/05/20 18:30:00", "reviewer_name" to "はなこ", "product_name" to "宮崎牛 ロース 500g"),
        mutableMapOf<String, Any?>("review_id" to 3L, "product_id" to 105L, "review_title" to "甘かった", "comment" to "粒が大きいです。",
            "recommend_level" to 3, "create_date" to "2024/07/02 08:15:00", "reviewer_name" to "じろう", "product_name" to "さくらんぼ 佐藤錦 500g")
    )
    // the rest of each product's reviews (its seeded reviewCount in all), older than those above
    init { products.forEach { p -> (reviewsOf(p) until p.reviewCount).forEach { n -> reviews += mutableMapOf("review_id" to reviews.size + 1L,
        "product_id" to p.id, "review_title" to "${p.name}のレビュー${n + 1}", "comment" to "届きました。", "recommend_level" to (5 - n.toInt() % 5),
        "create_date" to LocalDateTime.of(2023, 12, 31, 12, 0).minusDays(n).format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")),
        "reviewer_name" to "ゲスト${n + 1}", "product_name" to p.name) } } }
    private fun reviewsOf(p: Product) = reviews.count { it["product_id"] == p.id }.toLong()
    // notice 24 is on the Atokara site (its page opens in AtokaraActivity), 23 an order's page, 22 an outside
    // page, 21 the home tab's feature page, 20 this year's donation certificate (no page: the manage tab)
    private val news = (1..25).map { n ->
        mutableMapOf<String, Any?>("icon_type" to n % 4, "icon_url" to null, "news_id" to n.toLong(), "news_title" to "お知らせ $n",
            "url" to when (n) { 24 -> "http://127.0.0.1:$PORT/atokara/news/$n"; 23 -> "http://127.0.0.1:$PORT/mypage/order?order_id=9003"
                22 -> "http://127.0.0.1:$PORT/external/campaign"; 21 -> "http://127.0.0.1:$PORT/special/feature.html"; 20 -> null
                else -> "http://127.0.0.1:$PORT/news/$n" }, "news_date" to LocalDateTime.of(2024, 1, 1, 9, 0).plusDays(n.toLong()).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")),
            "read_flg" to false, "donation_certificate" to (if (n == 20) mapOf("entry_date" to "${LocalDate.now().year}-01-10", "apply_id" to "A-9003",
                "is_shipping_completed" to false, "shipping_date" to null, "prior_shipping_date" to "${LocalDate.now().year}-02", "year" to "${LocalDate.now().year}") else null))
    }.reversed()
    private val readNews = mutableMapOf<String, MutableSet<Long>>()
    private val todos = mutableMapOf<String, MutableMap<String, Any?>>()   // "user/year" -> check marks
    const val ONESTOP_TERMS_DATE = "2024-01-01"

    private val routes: Map<String, (Call) -> Any?> = mapOf(
        "v3/product/search" to ::search,
        "home/index" to ::home,
        "v3/product/list" to ::productList,
        "category/list" to { c -> mapOf("category_group_list" to categoryTree(c)) },
        "area/list" to { c -> mapOf("region_list" to areaTree(c)) },
        "price/list" to { c -> mapOf("price_list" to prices.map { p -> mapOf("price_id" to p[0], "price_name" to p[1], "price_count" to match(c, "price_range_id").count { inPrice(it, p) }) }) },
        "ship/list" to { c -> mapOf("ship_list" to ships.map { (id, name) -> mapOf("ship_id" to id, "ship_name" to name, "ship_count" to match(c, "shipping_type_id").count { it.shippingType.toString() == id }) }) },
        "suggest/get" to { c -> val k = c.str("keyword").orEmpty()
            mapOf("keyword" to k, "words" to (products.map { it.name } + shops.map { it[1] as String }).filter { k.isNotEmpty() && it.contains(k) }, "query_id" to "q${++suggestQueries}") },
        "payment/list" to { c -> mapOf("payment_list" to payments.map { (id, name) -> mapOf("payment_id" to id, "payment_name" to name, "payment_count" to match(c, "payment_id").count { id in shopPayments.getValue(it.shopId) }) }) },
        "delivselect/list" to { c -> mapOf("deliv_select_list" to listOf(mapOf("deliv_select_id" to "1", "deliv_select_name" to "配送日指定可",
            "deliv_select_count" to match(c, "deliv_select_date_setting_flg").count { it.id in delivSelectable }, "shipping_month_list" to shippingMonths.values.sorted()
            .map { m -> mapOf("shipping_month_id" to m, "shipping_month_name" to monthName(m), "shipping_month_count" to match(c, "shipping_month").count { shippingMonths[it.id] == m }) }))) },
        "municipality/detail" to { c -> val shop = shops.firstOrNull { it[0] == c.str("shop_id") } ?: throw ApiError(404, null, "自治体が見つかりません")
            mapOf("shop_name" to shop[1], "main_visual" to "http://127.0.0.1:$PORT/img/shop${shop[0]}.png", "shop_introduction" to "${shop[1]}（${shop[5]}）のお礼の品は${products.count { it.shopId == shop[0] }}件です。") },
        "login" to ::login,
        "login/index" to { _ -> null },
        "logout" to { c -> c.str("refresh_token")?.let { refreshTokens.remove(it) }; tokens.remove(c.token); null },
        "token/token_update" to ::refresh,
        "register/index" to { _ -> null },
        "register" to ::register,
        "register/verify" to ::verifyMail,
        "forgot/index" to { _ -> mapOf("secret_list" to listOf(mapOf("secret_id" to 1, "secret_name" to "母親の旧姓"), mapOf("secret_id" to 2, "secret_name" to "初めて飼ったペットの名前"))) },
        "forgot/reissue" to ::requestReissue,
        "forgot/index/confirm" to { c -> reissue(c); null },
        "forgot/reissue/confirm" to ::confirmReissue,
        "password_strength/check" to { c -> mapOf("level" to strength(c.str("password").orEmpty())) },
        "policy_violation/index" to { c -> policyAccount(c); null },
        "policy_violation/confirm" to { c -> checkNewPassword(c, policyAccount(c)); null },
        "policy_violation/update" to ::updatePolicyPassword,
        "mystep/app_notification" to { c -> notificationModes[user(c)] = c.int("mode") ?: throw ApiError(422, null, "設定を指定してください", mapOf("mode" to listOf("required")))
            println("  (API stand-in: app notifications of ${user(c)} set to mode ${c.int("mode")}, 1 on, 2 off)"); null },
        "v2/favorite/list" to ::favoriteList,
        "favorite/add" to { c -> favoriteIds(c).let { l -> val id = productId(c); if (id !in l) l.add(0, id) }; null },
        "favorite/delete" to { c -> val id = productId(c); if (!favoriteIds(c).remove(id)) throw ApiError(422, null, "お気に入りに登録されていません", mapOf("product_id" to listOf("not found"))); null },
        "news/list" to ::newsList,
        "news_unread/insert" to { c -> readNews.getOrPut(user(c)) { mutableSetOf() }.add(c.str("news_id")!!.toLong()); null },
        "badge/get" to { c -> val year = donations.filter { (it["deposit_date"] as String).startsWith(c.str("year").orEmpty()) }
            // the year's gifts not reviewed yet, and its orders not applied for the one-stop exception
            mapOf("review" to year.count { d -> d["product_id"] != null && reviews.none { it["order_detail_id"] == d["order_id"] } },
            "onestop" to year.count { it["shop_name"] != null && statusOf(it) == 3 }, "tax_return" to 0, "donation_certificate" to 0, "donation_history" to donations.size,
            "news" to newsOf(c).count { (it["news_id"] as Long) !in readNews[user(c)].orEmpty() }, "cart" to 0, "atokara_cart" to 0, "atokara_favorite" to favoriteIds(c).size) },
        "timestamp" to { c -> val now = java.time.ZonedDateTime.now(ZoneId.of("Asia/Tokyo"))
            mapOf("timestamp" to (if (tokens[c.token] == LATE_LOGIN_ID) now.withYear(now.year + 1).withDayOfYear(11) else now).format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss.SSS"))) },
        "donate/history" to ::donationHistory,
        "donate/history_condition" to ::historyCondition,
        "donate/manual_history_rule" to { _ -> mapOf("descriptions" to mapOf("contents_list" to listOf(mapOf("contents" to "テルリア以外で行った寄附を記録できます。"))),
            "rules" to MANUAL_RULES.mapValues { (_, r) -> mapOf("required" to r[0], "maxlength" to r[1], "numeric" to r[2]) }) },
        "donate/manual_history_donation" to ::recordDonation,
        "history/delivery_receipt_check" to { c -> val o = order(c, c.str("order_id"))
            if (o["delivery_receipt_check_target"] != true || !(o["deposit_date"] as String).startsWith(yearOf(c, "donate_year")))
                throw ApiError(422, null, "受領確認の対象ではありません", mapOf("order_id" to listOf("not a target")))
            o["delivery_receipt_check_flg"] = when (c.int("mode")) { 2 -> true; 1 -> false; else -> throw ApiError(422, null, "modeが不正です", mapOf("mode" to listOf("invalid"))) }; null },
        "deliv_calendar/monthly" to ::monthlyCalendar,
        "deliv_calendar/unavailable" to ::unlistedCalendar,
        "v2/review/list" to ::reviewList,
        "v2/review/product_list" to ::productReviewList,
        "review_own/list" to ::ownReviewList,
        "review/criteria" to { _ -> mapOf("rating_list" to (5 downTo 1).map { mapOf("item_value" to "$it", "item_name" to "★$it 以上") },
            "region_list" to areaTree(Call(emptyMap(), null)), "category_group_list" to categoryTree(Call(emptyMap(), null)),
            "price_list" to prices.map { mapOf("price_id" to it[0], "price_name" to it[1]) }) },
        "review/rule" to { _ -> mapOf("descriptions" to mapOf("contents_title" to "レビュー投稿のルール",
            "contents_list" to listOf(mapOf("contents" to "個人情報は書かないでください。")), "anchor_data" to null),
            "rules" to mapOf("reviewer_name" to mapOf("required" to false, "maxlength" to 20), "sex" to mapOf("required" to false),
                "recommend_level" to mapOf("required" to true), "title" to mapOf("required" to true, "maxlength" to 40),
                "comment" to mapOf("required" to true, "maxlength" to 1000))) },
        "review/regist" to ::postReview,
        "todo/list" to ::todoList,
        // No certificate application is kept here: every year answers "not applicable" (category 0).
        "donation_certificate/index" to { _ -> mapOf("category" to 0) },
        "todo/update" to { c -> todoChecks(c)[if (c.str("type") == "4") "donation_certificate_check" else "tax_return_complete_check"] = c.str("check_flg") == "1"; null },
        "todo/onestop_availability_check" to { c -> mapOf("onestop_availability_status" to if (oneStopShops(c).size <= 5) 1 else 2) },
        "todo/onestop_status/update" to { c -> order(c, c.str("order_id"))["onestop_status"] = c.int("onestop_status") ?: throw ApiError(422, null, "申請状況を指定してください"); null },
        "onestop/shop" to { c -> val shops = oneStopShops(c)
            mapOf("total_order_count" to shops.sumOf { it["order_count"] as Int }, "total_complete_count" to shops.sumOf { it["complete_count"] as Int },
                "total_badge_count" to shops.sumOf { it["badge_count"] as Int }, "shop_list" to shops) },
        "onestop/order" to ::oneStopOrders,
        "onestop/save" to ::oneStopSave,
        "onestop/terms" to { _ -> mapOf("url" to "http://127.0.0.1:$PORT/onestop/terms.html", "update_date" to ONESTOP_TERMS_DATE) },
        "onestop/apply_status/update" to { c -> order(c, c.str("order_id"))["onestop_online_apply_status"] = 0; null },
        "onestop/apply_status/e_ninsho_check" to ::eNinshoCheck,
        "onestop/my_number/start" to ::myNumberStart,
        "onestop/my_number/name/divide" to { c -> val parts = (c.str("my_number_name") ?: throw ApiError(422, null, "氏名を指定してください")).trim().split(Regex("[ 　]+"), 2)
            mapOf("kanji_sei" to parts[0], "kanji_mei" to parts.getOrNull(1)) }
    )

    private var server: HttpServer? = null

    @JvmStatic
    @JvmOverloads
    fun start(port: Int = PORT) {
        if (server != null) return
        server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0).apply {
            createContext("/") { handle(it) }
            start()
        }
    }

    @JvmStatic
    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.trim('/')
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        if (path.startsWith("pusher/")) return send(exchange, PusherServerStub.answer(path, body))
        if (path.startsWith("rtoaster/")) return send(exchange, RtoasterServerStub.answer(path, body))
        val fields = (body.split("&") + (exchange.requestURI.rawQuery ?: "").split("&")).filter { '=' in it }.associate {
            val (k, v) = it.split("=", limit = 2)
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }
        val token = exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.trim()?.takeIf { it.isNotEmpty() }
        send(exchange, answer(path, Call(fields, token)))
    }

    private fun send(exchange: HttpExchange, reply: Reply) {
        val bytes = Moshi.Builder().build().adapter(Any::class.java).serializeNulls().toJson(reply.body).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(reply.code, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    /** Runs the route for [path]; an unknown path is a 404 in the app's error form. */
    fun answer(path: String, call: Call): Reply {
        val route = routes[path] ?: return error(ApiError(404, null, "Not Found: $path"))
        caller.set(tokens[call.token])
        return try {
            val out = route(call)
            val result = if (out is Reply) return out else out as? Map<*, *>
            val detail = result?.minus("search_list")
            Reply(200, mapOf("status" to mapOf("code" to 200, "subcode" to null), "error" to null,
                "result" to mapOf("common" to emptyList<Any>(), "detail" to detail, "search_list" to result?.get("search_list"))))
        } catch (e: ApiError) {
            error(e)
        }
    }

    private fun error(e: ApiError) = Reply(e.code, mapOf("status" to mapOf("code" to e.code, "subcode" to e.subcode),
        "error" to mapOf("message" to e.message, "detail" to e.detail), "result" to null))

    private fun user(c: Call): String = c.token?.takeIf { it in expiredTokens }?.let { throw ApiError(401, 6, "トークンの有効期限が切れました") }
        ?: tokens[c.token] ?: throw ApiError(401, 1, "ログインしてください")

    private fun productId(c: Call) = c.str("product_id")?.toLong() ?: throw ApiError(422, null, "商品を指定してください", mapOf("product_id" to listOf("required")))

    private fun favoriteIds(c: Call) = favorites.getOrPut(user(c)) { mutableListOf() }

    private fun issue(user: String): Map<String, Any?> {
        val token = UUID.randomUUID().toString()
        val refresh = UUID.randomUUID().toString()
        tokens[token] = user
        refreshTokens[refresh] = user
        return mapOf("token" to token, "refresh_token" to refresh)
    }

    private fun login(c: Call): Reply {
        val missing = listOf("login_id", "password").filter { c.str(it) == null }
        if (missing.isNotEmpty()) return error(ApiError(422, null, "入力内容を確認してください", missing.associateWith { listOf("入力してください") }))
        val account = accounts[c.str("login_id")]
        if ((account?.failures ?: 0) >= 5) return error(ApiError(401, 2, "アカウントがロックされています", mapOf("account_lock_flg" to true)))
        if (account?.password != c.str("password")) { account?.let { it.failures++ }; return error(ApiError(401, null, "ログインIDまたはパスワードが正しくありません")) }
        account!!.failures = 0
        account.policyHash?.let { return error(ApiError(401, 3, "パスワードがポリシーに違反しています。変更してください",
            mapOf("customer_id" to account.hash, "policy_validation_token" to it))) }
        return Reply(200, mapOf("status" to mapOf("code" to 200, "subcode" to null), "error" to null, "result" to mapOf("common" to emptyList<Any>(),
            "detail" to mapOf("hash_customer_id" to account.hash))) + issue(c.str("login_id")!!))
    }

    /** The app's local password rule: 8 to 64 characters of the allowed set, with a digit and a lowercase letter. */
    private fun validPassword(p: String) = p.length in 8..64 && Regex("[0-9].*[a-z]|[a-z].*[0-9]").containsMatchIn(p) &&
        Regex("^[0-9a-zA-Z \\-!\"#$%&'()*+,./:;<=>?@¥^_`{|}~]+$").matches(p)

    /** 0 for a password that breaks the rule, then 1 to 3 by length and by the kinds of characters it mixes. */
    private fun strength(p: String): Int {
        if (!validPassword(p)) return 0
        val kinds = listOf(Regex("[a-z]"), Regex("[A-Z]"), Regex("[0-9]"), Regex("[^0-9a-zA-Z]")).count { it.containsMatchIn(p) }
        return if (p.length >= 12 && kinds >= 3) 3 else if (p.length >= 10 || kinds >= 3) 2 else 1
    }

    private fun register(c: Call): Map<String, Any?> {
        val email = c.str("email")?.takeIf { Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(it) }
            ?: throw ApiError(422, null, "メールアドレスを確認してください", mapOf("email" to listOf("メールアドレスの形式が正しくありません")))
        if (email in accounts || email in verified) throw ApiError(400, 2, "登録済みのメールアドレスです")
        val id = UUID.randomUUID().toString()
        pendingRegistrations[id] = email
        outbox[email] = id
        return mapOf("attestation_limit" to 3L)
    }

    private fun verifyMail(c: Call): Map<String, Any?> {
        val email = c.str("id")?.let { pendingRegistrations[it] } ?: throw ApiError(400, 1, "URLの有効期限が切れています")
        if (email in accounts || !verified.add(email)) throw ApiError(400, 2, "登録済みのメールアドレスです")
        return mapOf("app_transaction_key" to UUID.randomUUID().toString())
    }

    private fun requestReissue(c: Call): Map<String, Any?> {
        val email = c.str("email") ?: throw ApiError(422, null, "メールアドレスを入力してください", mapOf("email" to listOf("入力してください")))
        val account = accounts[email] ?: throw ApiError(422, null, "登録されていないメールアドレスです", mapOf("email" to listOf("登録されていません")))
        // the account is known by its telephone number (auth_type 1) or by its secret question's answer (2)
        val byTel = c.int("auth_type") == 1
        if (if (byTel) listOf("tel01", "tel02", "tel03").joinToString("-") { c.str(it).orEmpty() } != account.tel else c.int("secret_id") to c.str("secret_password") != account.secret)
            throw ApiError(422, null, "ご登録の内容と一致しません", mapOf((if (byTel) "tel" else "secret_password") to listOf("ご登録の内容と一致しません")))
        val id = UUID.randomUUID().toString()
        val code = (100000 + (id.hashCode() and 0x7fffffff) % 900000).toString()
        reissues[id] = email to code
        outbox[email] = code
        return mapOf("onetime_id" to id)
    }

    private fun reissue(c: Call) = c.str("onetime_id")?.let { reissues[it] } ?: throw ApiError(401, 5, "認証の有効期限が切れました")

    private fun confirmReissue(c: Call): Map<String, Any?> {
        val (email, code) = reissue(c)
        if (c.str("auth_code") != code) throw ApiError(422, null, "認証コードが正しくありません", mapOf("auth_code" to listOf("認証コードが正しくありません")))
        val account = accounts.getValue(email)
        checkNewPassword(c, account)
        reissues.remove(c.str("onetime_id"))
        account.password = c.str("password")!!
        account.policyHash = null
        return mapOf("hash_customer_id" to account.hash)
    }

    /** The new password replaces the one that broke the policy, and the account is signed in with it (tokens as a login gives them). */
    private fun updatePolicyPassword(c: Call): Reply {
        val a = policyAccount(c)
        checkNewPassword(c, a, confirm = false)
        a.password = c.str("password")!!
        a.policyHash = null
        return Reply(200, mapOf("status" to mapOf("code" to 200, "subcode" to null), "error" to null, "result" to mapOf("common" to emptyList<Any>(),
            "detail" to mapOf("hash_customer_id" to a.hash))) + issue(accounts.entries.first { it.value === a }.key))
    }

    /** Gives the policy account its first password back, still breaking the policy (for tests that changed it). */
    fun resetPolicyAccount() {
        accounts.getValue(POLICY_LOGIN_ID).apply { password = "password"; policyHash = "p-" + POLICY_LOGIN_ID.hashCode().toString(16) }
    }

    private fun policyAccount(c: Call) = accounts.values.firstOrNull { it.hash == c.str("hash_customer_id") && it.policyHash != null && it.policyHash == c.str("policy_hash") }
        ?: throw ApiError(401, 5, "認証の有効期限が切れました")

    /** A new password must follow the rule, differ from the current one and (when asked) match its repeat. */
    private fun checkNewPassword(c: Call, account: Account, confirm: Boolean = true) {
        val p = c.str("password").orEmpty()
        val problem = when {
            !validPassword(p) -> "password" to "8〜64文字の半角英小文字と数字を含めてください"
            p == account.password -> "password" to "現在のパスワードとは別のものにしてください"
            confirm && c.str("password02") != p -> "password02" to "パスワードが一致しません"
            else -> null
        }
        problem?.let { (field, message) -> throw ApiError(422, null, message, mapOf(field to listOf(message))) }
    }

    private fun refresh(c: Call): Reply {
        val user = c.str("refresh_token")?.let { refreshTokens.remove(it) } ?: return error(ApiError(401, 6, "再度ログインしてください"))
        return Reply(200, mapOf("status" to mapOf("code" to 200, "subcode" to null)) + issue(user))
    }

    private fun shopOf(p: Product) = shops.first { it[0] == p.shopId }

    private fun inPrice(p: Product, range: List<Any>) = p.price in (range[2] as Long)..(range[3] as Long)

    /** Products that pass every filter in the request except [skip] (used for the per-condition counts). */
    private fun match(c: Call, skip: String? = null): List<Product> = products.filter { p ->
        val shop = shopOf(p)
        val terms = c.str("keyword")?.split(",")?.map { it.replace("+", ",").trim() }?.filter { it.isNotEmpty() }.orEmpty()
        fun ok(name: String, value: String) = name == skip || c.ids(name).let { it.isEmpty() || value in it }
        terms.all { p.name.contains(it) || (shop[1] as String).contains(it) } &&
            ok("region_id", shop[2] as String) && ok("pref_id", shop[4] as String) && ok("shop_id", p.shopId) &&
            ok("category_group_id", p.categoryGroupId) && ok("category_id", p.categoryId) &&
            ok("shipping_type_id", p.shippingType.toString()) &&
            ("payment_id" == skip || c.ids("payment_id").let { ids -> ids.isEmpty() || shopPayments.getValue(p.shopId).any { it in ids } }) &&
            ("deliv_select_date_setting_flg" == skip || c.str("deliv_select_date_setting_flg") != "1" || p.id in delivSelectable) &&
            ok("shipping_month", shippingMonths[p.id].orEmpty()) && (c.str("regular_service_flg") != "1" || p.id in regularService) &&
            ("price_range_id" == skip || c.ids("price_range_id").let { ids -> ids.isEmpty() || prices.any { it[0] in ids && inPrice(p, it) } })
    }

    private fun search(c: Call): Map<String, Any?> {
        val found = match(c).let { list ->
            when (c.str("sort")) {
                "new" -> list.sortedByDescending { it.registered }
                "rev_cnt" -> list.sortedByDescending { reviewsOf(it) }
                "rev_eval" -> list.sortedByDescending { it.reviewStar }
                "pri_high" -> list.sortedByDescending { it.price }
                "pri_low" -> list.sortedBy { it.price }
                else -> list
            }
        }
        val size = c.int("count") ?: SEARCH_PAGE_SIZE
        val page = c.int("page") ?: 1
        val items = found.drop((page - 1) * size).take(size)
        val favs = tokens[c.token]?.let { favorites[it] }.orEmpty()
        return mapOf("count" to found.size, "ads_count" to 0, "from_count" to if (items.isEmpty()) 0 else (page - 1) * size + 1,
            "to_count" to (page - 1) * size + items.size, "max_page" to (found.size + size - 1) / size,
            "list" to items.mapIndexed { i, p -> productJson(p, p.id in favs) + ("s4_item_rank" to (page - 1) * size + i + 1) }, "others" to others(c),
            // a keyword entry a word (the app sends its words comma-joined and joins the entries' values with spaces again)
            "search_list" to c.ids("keyword").map { mapOf("param" to "keyword", "value" to it, "label" to it, "recommend_id" to null) } + conditionTags(c))
    }

    /**
     * The notice over a keyword's results: the municipalities whose name holds the keyword as a list of links to their
     * pages (SYSTEM, above the gifts), else the feature page of the category the keyword names (SPECIAL, in the first row).
     */
    private fun others(c: Call): Map<String, Any?>? {
        val k = c.str("keyword") ?: return null
        fun link(title: Any?, url: String, image: String? = null) = mapOf("title" to title, "url" to url, "image_url" to image, "icon_kind" to 4)
        shops.filter { (it[1] as String).contains(k) }.takeIf { it.isNotEmpty() }?.let { found ->
            return mapOf("title" to "自治体", "kind" to 3, "other_list" to found.map { link(it[1], "http://127.0.0.1:$PORT/shop/${it[0]}") }) }
        return categories.firstOrNull { it[3] == k }?.let { cat -> mapOf("title" to "${k}特集", "kind" to 1, "row_no" to 1,
            "other_list" to listOf(link("${k}特集", "http://127.0.0.1:$PORT/feature.html?category_id=${cat[2]}", "http://127.0.0.1:$PORT/img/feature${cat[2]}.png"))) }
    }

    /** The request's chosen conditions as the result's tags (search_list): each id with its name from the lists above. */
    private fun conditionTags(c: Call): List<Map<String, Any?>> = listOf(
        "category_group_id" to categories.associate { it[0] to it[1] }, "category_id" to categories.associate { it[2] to it[3] },
        "region_id" to shops.associate { it[2] to it[3] }, "pref_id" to shops.associate { it[4] to it[5] }, "shop_id" to shops.associate { it[0] to it[1] },
        "price_range_id" to prices.associate { it[0] to it[1] }, "shipping_type_id" to ships.toMap<Any, Any>(), "payment_id" to payments.toMap<Any, Any>(),
        "deliv_select_date_setting_flg" to mapOf("1" to "配送日指定可"), "shipping_month" to shippingMonths.values.associateWith(::monthName),
        "regular_service_flg" to mapOf("1" to "定期便"), "onestop_id" to mapOf("1" to "ワンストップ特例対象")
    ).flatMap { (param, names) -> c.ids(param).mapNotNull { id -> names[id]?.let { mapOf("param" to param, "value" to id, "label" to it, "recommend_id" to null) } } }

    /** Home settings: a ranking list, a list per category group and a feature page; the detail only for a logged-in user. */
    private fun home(c: Call): Reply {
        val year = c.int("year") ?: LocalDate.now().year
        val mine = tokens[c.token]?.let { donations.filter { (it["deposit_date"] as String).startsWith("$year") } }
        val detail = mine?.let { list -> mapOf("customer_name" to tokens[c.token], "onestop_flg" to true,
            "deduction" to mapOf("deduction_limit" to 100000L, "order_price_total" to list.sumOf { it["payment_total"] as Long }),
            "donation" to mapOf("donation_numer" to list.count { it["delivery_receipt_check_flg"] == true }, "donation_denom" to list.count { it["delivery_receipt_check_target"] == true }),
            "review" to mapOf("review_numer" to list.count { d -> reviews.any { it["order_detail_id"] == d["order_id"] } }, "review_denom" to list.count { it["product_id"] != null }),
            "todo" to mapOf("onestop" to mapOf("onestop_numer" to list.count { it["shop_name"] != null && statusOf(it) in 1..2 }, "onestop_denom" to list.count { it["shop_name"] != null }),
                "tax_return" to mapOf("tax_return_numer" to 0, "tax_return_denom" to 0, "tax_return_fix" to 0),
                "donation_certificate" to mapOf("donation_certificate_numer" to 0, "donation_certificate_denom" to 0))) }
        val childTabs = categories.groupBy { it[0] }.map { (gid, rows) -> mapOf("child_tab_id" to gid, "name" to rows[0][1], "list_kind" to 1,
            "list_param" to mapOf("category_group_id" to gid), "list_url" to null) }
        val tabs = listOf(
            mapOf("tab_id" to 2, "name" to "ランキング", "list_kind" to 1, "list_param" to mapOf("sort" to "rev_cnt"), "icon_kind" to 1),
            mapOf("tab_id" to 3, "name" to "カテゴリ", "list_kind" to 3, "default_child_tab" to childTabs[0]["child_tab_id"], "icon_kind" to 2, "child_tabs_list" to childTabs),
            mapOf("tab_id" to 4, "name" to "特集", "list_kind" to 2, "list_url" to "/special/feature.html", "need_login_flg" to false))
        return Reply(200, mapOf("status" to mapOf("code" to 200, "subcode" to null), "error" to null, "result" to mapOf("common" to emptyList<Any>(),
            "detail" to detail, "tabs" to mapOf("tabs_list" to tabs), "special_date_config" to null, "update_notification_config" to null)))
    }

    /** A home tab's product list: list_param (JSON) holds the same filters and sort as a search. */
    private fun productList(c: Call): Map<String, Any?> {
        val param = c.str("list_param")?.let { Moshi.Builder().build().adapter(Map::class.java).fromJson(it) }.orEmpty()
        val listed = search(Call(mapOf("count" to "$PAGE_SIZE") + c.fields - "keyword" + param.map { (k, v) -> k.toString() to v.toString() }, c.token))
        return mapOf("ranking_flg" to (param["sort"] == "rev_cnt"), "total_count" to listed["count"], "max_page" to listed["max_page"],
            "products" to (listed["list"] as List<Map<String, Any?>>).map { it + mapOf("comment" to "${it["shop_name"]}のお礼の品", "review_level" to it["review_star"]) })
    }

    private fun productJson(p: Product, favorite: Boolean) = mapOf(
        "product_id" to p.id, "name" to p.name, "main_list_image" to "http://127.0.0.1:$PORT/img/${p.id}.png", "price" to p.price,
        "shop_name" to shopOf(p)[1], "review_count" to reviewsOf(p), "review_star" to p.reviewStar, "shipping_type" to p.shippingType,
        "status" to (if (p.id in outOfStock) 3 else 1), "new_pict_flg" to (p.registered > 5), "regular_service_flg" to (p.id in regularService), "deliv_select_flg" to (p.id in delivSelectable),
        "favorite_flg" to favorite, "category_id" to p.categoryId, "shop_id" to p.shopId, "product_group_id" to null,
        "sku_variation_name" to variations[p.id], "s4_item_rank" to null, "s4_item_type" to (if (p.id in sponsored) "PR" else null),
        "ads_shop_id" to (if (p.id in sponsored) p.shopId else null), "sessionId" to null,
        "ref_id" to null, "recommend_id" to null, "deliv_season" to null)

    private fun categoryTree(c: Call): List<Map<String, Any?>> {
        val counted = match(c, "category_id")
        return categories.groupBy { it[0] }.map { (gid, rows) ->
            mapOf("category_group_id" to gid, "category_group_name" to rows[0][1], "category_group_count" to counted.count { it.categoryGroupId == gid },
                "category_list1" to rows.map { r -> mapOf("category_id1" to r[2], "category_name1" to r[3],
                    "category_count1" to counted.count { it.categoryId == r[2] }, "category_list2" to emptyList<Any>()) })
        }
    }

    private fun areaTree(c: Call): List<Map<String, Any?>> {
        val counted = match(c, "shop_id")
        return shops.groupBy { it[2] }.map { (rid, rows) ->
            mapOf("region_id" to rid, "region_name" to rows[0][3], "lat" to regionPlaces[rid]!!.first, "lng" to regionPlaces[rid]!!.second,
                "region_count" to counted.count { shopOf(it)[2] == rid },
                "pref_list" to rows.groupBy { it[4] }.map { (pid, prefRows) ->
                    mapOf("pref_id" to pid, "pref_name" to prefRows[0][5], "lat" to prefPlaces[pid]!!.first, "lng" to prefPlaces[pid]!!.second,
                        "pref_count" to counted.count { shopOf(it)[4] == pid },
                        "shop_list" to prefRows.map { s -> mapOf("shop_id" to s[0], "shop_name" to s[1], "lat" to s[6], "lng" to s[7],
                            "detail_flg" to true, "shop_count" to counted.count { it.shopId == s[0] }) })
                })
        }
    }

    private fun page(c: Call, all: List<Map<String, Any?>>, key: String, size: Int = PAGE_SIZE): Map<String, Any?> {
        val page = c.int("page") ?: 1
        return mapOf("total_count" to all.size, "max_page" to maxOf(1, (all.size + size - 1) / size),
            key to all.drop((page - 1) * size).take(size))
    }

    private fun favoriteList(c: Call): Map<String, Any?> {
        val ids = favoriteIds(c)
        val items = ids.map { id -> products.first { it.id == id } }.let { list ->
            when (c.str("sort")) { "pri_low" -> list.sortedBy { it.price }; "pri_high" -> list.sortedByDescending { it.price }; else -> list }
        }
        return page(c, items.map { productJson(it, true) }, "list", FAVORITE_PAGE_SIZE).let { it + ("count" to ids.size) }
    }

    private fun newsList(c: Call): Map<String, Any?> {
        val read = tokens[c.token]?.let { readNews[it] }.orEmpty()
        return page(c, newsOf(c).map { it + ("read_flg" to ((it["news_id"] as Long) in read)) }, "list")
    }

    /** The notices: the test user's; the other accounts have none yet. */
    private fun newsOf(c: Call) = if (tokens[c.token].let { it != null && it != LOGIN_ID }) emptyList() else news

    // Donation history: kind 1 (Telrelia orders, with the filter conditions) and kind 2 (donations made elsewhere, entered by hand)
    private val MANUAL_RULES = mapOf("payment_date" to listOf(true, null, null), "payment_amount" to listOf(true, 10, true),
        "message" to listOf(true, 50, false), "note" to listOf(false, 200, false))
    private val RECEIPT_STATUS = listOf("1" to "受領済み", "2" to "未受領")
    private val DONATE_KIND = listOf("1" to "お礼の品あり", "2" to "寄附のみ")

    private fun historyValue(o: Map<String, Any?>, key: String): String? = when (key) {
        "donate_kind" -> if (o["product_id"] != null) "1" else "2"
        "delivery_status" -> o["delivery_status"] as String?
        "delive_name" -> o["delivery_name"] as String?
        "receipt_status" -> if (o["delivery_receipt_check_target"] != true) null else if (o["delivery_receipt_check_flg"] == true) "1" else "2"
        else -> null
    }

    /** The user's kind-1 orders of the year that pass every filter in the request except [skip]. */
    private fun historyMatch(c: Call, skip: String? = null): List<MutableMap<String, Any?>> {
        user(c)
        val year = yearOf(c)
        return donations.filter { it["donate_kind"] == 1 && (it["deposit_date"] as String).startsWith(year) }.filter { o ->
            listOf("donate_kind", "delivery_status", "delive_name", "receipt_status").all { k -> k == skip || c.ids(k).let { it.isEmpty() || historyValue(o, k) in it } }
        }
    }

    private fun donationHistory(c: Call): Map<String, Any?> {
        val year = yearOf(c)
        if (c.int("kind") == 2) {
            user(c)
            val mine = donations.filter { it["donate_kind"] == 2 && (it["payment_date"] as String).startsWith(year) }
            return page(c, mine.map { it + ("payment_date" to (it["payment_date"] as String).replace("-", "/")) }, "order_list") +
                mapOf("narrow_donate_count" to mine.size, "order_price_total" to mine.sumOf { it["payment_total"] as Long })
        }
        val mine = historyMatch(c)
        val all = donations.count { it["donate_kind"] == 1 && (it["deposit_date"] as String).startsWith(year) }
        return page(c, mine.map { o -> o + mapOf("main_image" to "http://127.0.0.1:$PORT/img/${o["product_id"]}.png", "delivery_date" to (o["deliv_date"] ?: "未定"),
            "delivery_label" to if (o["deliv_date"] != null) "お届け日" else "お届け予定", "donation_label" to "寄附金額") }, "order_list", HISTORY_PAGE_SIZE) +
            mapOf("total_count" to all, "narrow_donate_count" to mine.size, "order_price_total" to mine.sumOf { it["payment_total"] as Long })
    }

    private fun historyCondition(c: Call): Map<String, Any?> {
        fun counted(key: String, choices: List<Pair<String, String>>, nameKey: String?) = historyMatch(c, key).let { list ->
            choices.map { (v, n) -> mapOfNotNull(key to v, nameKey?.let { it to n }, "count" to list.count { historyValue(it, key) == v }) } }
        fun seen(key: String) = historyMatch(c, key).mapNotNull { historyValue(it, key) }.distinct().map { it to it }
        return mapOf("donate_kind_list" to counted("donate_kind", DONATE_KIND, "donate_kind_name"),
            "delivery_status_list" to counted("delivery_status", seen("delivery_status"), "delivery_status_name"),
            "delive_name_list" to counted("delive_name", seen("delive_name"), null),
            "receipt_status_list" to counted("receipt_status", RECEIPT_STATUS, "receipt_status_name"))
    }

    private fun mapOfNotNull(vararg pairs: Pair<String, Any?>?) = pairs.filterNotNull().toMap()

    /** mode 1 records a donation made elsewhere (or edits the one named by order_id), mode 2 deletes it; fields follow MANUAL_RULES. */
    private fun recordDonation(c: Call): Any? {
        user(c)
        val id = c.str("order_id")?.toLong()
        val existing = id?.let { donations.firstOrNull { o -> o["order_id"] == it && o["donate_kind"] == 2 } }
        if (id != null && existing == null) throw ApiError(422, null, "寄附が見つかりません", mapOf("order_id" to listOf("not found")))
        when (c.int("mode")) {
            2 -> { donations.remove(existing ?: throw ApiError(422, null, "寄附を指定してください", mapOf("order_id" to listOf("required")))); return null }
            1 -> Unit
            else -> throw ApiError(422, null, "modeが不正です", mapOf("mode" to listOf("invalid")))
        }
        val date = c.str("payment_date")?.let { runCatching { LocalDate.parse(it.replace("/", "-")) }.getOrNull() }
        val invalid = MANUAL_RULES.mapValues { (k, r) -> val v = c.str(k)
            when {
                v == null -> if (r[0] == true) "入力してください" else null
                r[1] != null && v.length > r[1] as Int -> "${r[1]}文字以内で入力してください"
                r[2] == true && !v.all { it.isDigit() } -> "数字で入力してください"
                k == "payment_date" && date == null -> "日付を正しく入力してください"
                else -> null
            } }.filterValues { it != null }.mapValues { listOf(it.value) }
        if (invalid.isNotEmpty()) throw ApiError(422, null, "入力内容を確認してください", invalid)
        val orderId = id ?: ((donations.maxOf { it["order_id"] as Long }) + 1)
        val entry = mutableMapOf<String, Any?>("order_id" to orderId, "donate_kind" to 2, "payment_total" to c.str("payment_amount")!!.toLong(),
            "payment_date" to date.toString(), "deposit_date" to date.toString(), "message" to c.str("message"), "note" to c.str("note").orEmpty(),
            "delivery_receipt_check_target" to false)
        if (existing != null) existing.putAll(entry) else donations.add(0, entry)
        return null
    }

    // Delivery calendar: the user's Telrelia orders with a gift, by the month of their delivery date (deliv_date), or unlisted when it has none
    private fun calendarOrder(o: Map<String, Any?>, unlisted: Boolean, favs: List<Long> = emptyList()): Map<String, Any?> {
        val received = o["delivery_receipt_check_flg"] == true
        val date = o["deliv_date"] as String?
        return mapOf("order_detail_id" to o["order_id"], "order_id" to o["order_id"], "product_id" to o["product_id"], "product_name" to o["product_name"],
            "main_image" to "http://127.0.0.1:$PORT/img/${o["product_id"]}.png", "shop_name" to o["shop_name"], "delivery_status" to o["delivery_status"],
            "donate_year" to (o["deposit_date"] as String).take(4).toInt(), "deliv_select_time" to "指定なし", "shipping_type" to o["shipping_type"],
            "post_mailbox_flg" to false, "regular_service_flg" to false, "regular_service" to null, "set_delivery_flg" to false,
            "delivery_receipt_check_target" to o["delivery_receipt_check_target"], "delivery_receipt_check_flg" to received, "exchanged_flg" to false,
            "sso_id" to null, "enable_product_detail_transition" to true) + if (unlisted) mapOf("announce_date" to o["announce_date"],
            "will_change_calendar_display_flg" to false) else mapOf("receipt_flag" to received, "deliv_calendar_status" to if (received) 4 else 3,
            "deliv_select_date" to null, "pickup_date" to date, "temp_scheduled_date_from" to null, "temp_scheduled_date_to" to null,
            "deliv_complete_date" to date, "delivery_label" to "お届け日", "display_delivery_date" to date!!.replace("-", "/"),
            "delivery_url" to null, "enable_favorite_flg" to true, "favorite_flg" to (o["product_id"] in favs),
            "shipping_period_limit_flg" to false, "shipping_period_count_flag" to null)
    }

    private fun calendarOrders(c: Call) = user(c).let { donations.filter { it["donate_kind"] == 1 && it["product_id"] != null } }

    private fun monthlyCalendar(c: Call): Map<String, Any?> {
        val orders = calendarOrders(c)
        val start = java.time.YearMonth.of(c.int("year") ?: throw ApiError(422, null, "年を指定してください", mapOf("year" to listOf("required"))),
            c.int("month") ?: throw ApiError(422, null, "月を指定してください", mapOf("month" to listOf("required"))))
        return mapOf("month_list" to (0 until (c.int("months_to_retrieve") ?: 1)).map { n ->
            val ym = start.plusMonths(n.toLong())
            val inMonth = orders.filter { (it["deliv_date"] as String?)?.startsWith(ym.toString()) == true }
            page(c, inMonth.map { calendarOrder(it, false, favoriteIds(c)) }, "order_list") + mapOf("year" to ym.year, "month" to ym.monthValue,
                "not_received_total_count" to inMonth.count { it["delivery_receipt_check_flg"] != true },
                "received_total_count" to inMonth.count { it["delivery_receipt_check_flg"] == true })
        })
    }

    private fun unlistedCalendar(c: Call): Map<String, Any?> {
        val all = calendarOrders(c).filter { it["deliv_date"] == null }
        val shown = if (c.str("include_already_received_check") == "true") all else all.filter { it["delivery_receipt_check_flg"] != true }
        return page(c, shown.map { calendarOrder(it, true) }, "order_list", UNLISTED_PAGE_SIZE) + mapOf("total_count" to all.size,
            "not_received_total_count" to all.count { it["delivery_receipt_check_flg"] != true },
            "received_total_count" to all.count { it["delivery_receipt_check_flg"] == true })
    }

    /** Tests: how many reviews are held, and taking back the ones posted since (newest first), so a test that posts restores the data. */
    fun reviewCount() = reviews.size
    fun takeBackReviews(count: Int) { while (reviews.size > count) reviews.removeAt(0) }

    private fun postReview(c: Call): Any? {
        val who = user(c)
        val invalid = listOf("title", "comment").filter { c.str(it) == null }
        if (invalid.isNotEmpty() || c.int("recommend_level") !in 1..5) throw ApiError(422, null, "入力内容を確認してください",
            (invalid + listOfNotNull("recommend_level".takeIf { c.int(it) !in 1..5 })).associateWith { listOf("入力してください") })
        val order = donations.firstOrNull { it["order_id"] == c.str("order_detail_id")?.toLong() }
        // one review a received gift
        if (order != null && reviews.any { it["order_detail_id"] == order["order_id"] }) throw ApiError(422, null, "入力内容を確認してください",
            mapOf("order_detail_id" to listOf("このお礼の品のレビューは投稿済みです")))
        reviews.add(0, mutableMapOf("review_id" to (reviews.size + 1L), "product_id" to order?.get("product_id"), "review_title" to c.str("title"),
            "order_detail_id" to order?.get("order_id"), "review_status" to 3,
            "comment" to c.str("comment"), "recommend_level" to c.int("recommend_level"),
            "create_date" to LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss")),
            "reviewer_name" to (c.str("reviewer_name") ?: who.substringBefore('@')), "product_name" to order?.get("product_name")))
        return null
    }

    /** A product's fields as the review models read them (their shop_id is a number). */
    private fun reviewProductJson(p: Product, favs: List<Long>) = productJson(p, p.id in favs) + ("shop_id" to p.shopId.toInt())

    /** A review with its product's fields; reviews of products not in the catalogue are left out of lists. */
    private fun reviewJson(r: Map<String, Any?>, favs: List<Long>): Map<String, Any?>? =
        products.firstOrNull { it.id == r["product_id"] }?.let { p -> reviewProductJson(p, favs) + r.filterKeys { it != "order_detail_id" && it != "review_status" } }

    private fun reviewList(c: Call): Map<String, Any?> {
        val favs = tokens[c.token]?.let { favorites[it] }.orEmpty()
        val matching = match(c).map { it.id }
        val found = reviews.filter { it["product_id"] in matching && (it["recommend_level"] as Int) >= (c.int("rating") ?: 0) &&
            (c.str("favorite_product") == null || it["product_id"] in favs) }.let { list ->
            when (c.int("sort")) {
                2 -> list.sortedBy { it["create_date"] as String }
                3 -> list.sortedByDescending { it["recommend_level"] as Int }
                4 -> list.sortedBy { it["recommend_level"] as Int }
                else -> list.sortedByDescending { it["create_date"] as String }
            }
        }.mapNotNull { reviewJson(it, favs) }
        return page(c, found, "review_list").let { if (c.int("total_count_only") == 1) it + ("review_list" to emptyList<Any>()) else it }
    }

    private fun productReviewList(c: Call): Map<String, Any?> {
        val p = products.firstOrNull { it.id == productId(c) } ?: throw ApiError(404, null, "商品が見つかりません")
        val favs = tokens[c.token]?.let { favorites[it] }.orEmpty()
        val mine = reviews.filter { it["product_id"] == p.id }
        return reviewProductJson(p, favs) + mapOf("review_level" to p.reviewStar, "partner_name" to shopOf(p)[1], "multi_sku_flg" to false,
            "category_list" to categories.filter { it[2] == p.categoryId }.map { mapOf("category_name" to it[3]) }) +
            page(c, mine.map { it.filterKeys { k -> k != "order_detail_id" && k != "review_status" } }, "review_list")
    }

    /** The user's received gifts (donations of a product), each with the review posted for it, if any. */
    private fun ownReviewList(c: Call): Map<String, Any?> {
        val favs = favoriteIds(c)
        val items = donations.filter { it["product_id"] != null && (it["deposit_date"] as String).startsWith(yearOf(c)) }.mapNotNull { d ->
            val p = products.firstOrNull { it.id == d["product_id"] } ?: return@mapNotNull null
            val r = reviews.firstOrNull { it["order_detail_id"] == d["order_id"] }
            reviewProductJson(p, favs) + mapOf("order_detail_id" to d["order_id"], "review_id" to r?.get("review_id"),
                "review_title" to r?.get("review_title"), "comment" to r?.get("comment"), "recommend_level" to r?.get("recommend_level"),
                "create_date" to r?.get("create_date"), "reviewer_name" to r?.get("reviewer_name"), "review_status" to r?.get("review_status"))
        }
        return page(c, items, "review_list")
    }

    // One-stop exception: each donation has onestop_status (0 applying, 1 done on paper, 2 done online, 3 not applied),
    // onestop_apply_count and onestop_apply_date; municipalities are numbered by their place in `shops`.
    private fun yearOf(c: Call, key: String = "year") = c.str(key) ?: throw ApiError(422, null, "年度を指定してください", mapOf(key to listOf("required")))

    private fun shopCode(name: Any?) = (shops.indexOfFirst { it[1] == name } + 1).toLong()

    private fun ordersOf(c: Call): List<MutableMap<String, Any?>> {
        user(c)
        val year = yearOf(c)
        return donations.filter { (it["deposit_date"] as String).startsWith(year) && it["shop_name"] != null }
    }

    private fun statusOf(o: Map<String, Any?>) = o["onestop_status"] as Int? ?: 3

    private fun order(c: Call, id: String?): MutableMap<String, Any?> =
        donations.firstOrNull { it["order_id"].toString() == id } ?: throw ApiError(422, null, "寄附が見つかりません", mapOf("order_id" to listOf("not found")))

    private fun todoChecks(c: Call) = todos.getOrPut("${user(c)}/${yearOf(c)}") { mutableMapOf("tax_return_complete_check" to false, "donation_certificate_check" to false) }

    private fun todoList(c: Call): Map<String, Any?> {
        val year = yearOf(c).toInt()
        val open = ordersOf(c).filter { statusOf(it) == 3 }
        return todoChecks(c) + mapOf("onestop_expire_date" to "${year + 1}/01/10", "tax_return_expire_date" to "${year + 1}/03/15",
            "todo_list" to open.groupBy { it["shop_name"] }.map { (shop, orders) ->
                mapOf("shop_name" to shop, "onestop_deliv_zipcode" to "000-0000", "onestop_deliv_address" to "$shop ふるさと納税係",
                    "onestop_deliv_destination" to "$shop 役所", "order_list" to orders.map { o ->
                        mapOf("order_id" to o["order_id"].toString(), "product_name" to (o["product_name"] ?: "寄附のみ"), "payment_total" to o["payment_total"],
                            "deposit_date" to o["deposit_date"], "main_list_image" to o["product_id"]?.let { "http://127.0.0.1:$PORT/img/$it.png" })
                    })
            })
    }

    private fun oneStopShops(c: Call) = ordersOf(c).groupBy { it["shop_name"] }.map { (shop, orders) ->
        mapOf("shop_id" to shopCode(shop), "shop_name" to shop, "order_count" to orders.size, "complete_count" to orders.count { statusOf(it) in 1..2 },
            "badge_count" to orders.count { statusOf(it) == 3 }, "can_onestop_online_apply" to true)
    }

    private fun oneStopOrders(c: Call): Map<String, Any?> {
        val code = c.str("shop_id")?.toLong()
        val orders = ordersOf(c).filter { shopCode(it["shop_name"]) == code }
        val shop = shops.getOrNull((code ?: 0L).toInt() - 1) ?: throw ApiError(422, null, "自治体が見つかりません", mapOf("shop_id" to listOf("not found")))
        val year = yearOf(c).toInt()
        return mapOf("shop" to mapOf("local_governments_cd" to code.toString(), "shop_name" to shop[1], "onestop_deliv_zipcode" to "000-0000",
            "onestop_deliv_address" to "${shop[1]} ふるさと納税係", "onestop_deliv_destination" to "${shop[1]} 役所", "can_onestop_online_apply" to true,
            "onestop_online_contract_flg" to 1, "onestop_online_contract_start_date" to "$year-01-01", "onestop_online_contract_end_date" to "${year + 1}-01-10",
            "onestop_online_contract_end_date_formatted" to "${year + 1}年1月10日", "onestop_online_apply_end_date" to "${year + 1}-01-10",
            "onestop_online_apply_end_date_formatted" to "${year + 1}年1月10日", "onestop_online_cancel_notice_flg" to 2, "onestop_online_target_year" to year),
            "order_list" to orders.map { o ->
                mapOf("order_id" to o["order_id"], "product_id" to o["product_id"], "product_name" to o["product_name"],
                    "main_list_image" to o["product_id"]?.let { "http://127.0.0.1:$PORT/img/$it.png" }, "payment_total" to o["payment_total"],
                    "deposit_date" to o["deposit_date"], "onestop_status" to statusOf(o), "onestop_apply_date" to o["onestop_apply_date"],
                    "onestop_apply_count" to (o["onestop_apply_count"] ?: 0), "onestop_online_apply_status" to (o["onestop_online_apply_status"] ?: 0),
                    "order_receipt_number" to o["order_id"], "order_name01" to "寄附", "order_name02" to "太郎", "order_pref" to "東京都",
                    "order_addr01" to "千代田区1-1", "order_addr02" to "")
            })
    }

    /** Forgets the one-stop applications recorded for the orders (back to not applied), for tests that apply. */
    @JvmStatic
    fun forgetOneStopApplications(vararg orderIds: Long) = donationsOf.getValue(LOGIN_ID).filter { it["order_id"] in orderIds.toList() }.forEach { o ->
        listOf("onestop_status", "onestop_online_apply_status", "onestop_apply_count", "onestop_apply_date").forEach { o.remove(it) }
    }

    /** Donations the site cancelled (cancelDonation): each with its account and its place there, until put back. */
    private val cancelled = mutableListOf<Triple<String, Int, MutableMap<String, Any?>>>()

    /** The site cancels a donation of the account (its back office, outside the app): it leaves the account's donations. */
    @JvmStatic
    fun cancelDonation(loginId: String, orderId: Long) = donationsOf.getValue(loginId).let { list ->
        val at = list.indexOfFirst { it["order_id"] == orderId }.also { check(it >= 0) { "no donation $orderId of $loginId" } }
        cancelled += Triple(loginId, at, list.removeAt(at))
        println("  (API stand-in: donation $orderId of $loginId cancelled by the site)")
    }

    /** Puts the cancelled donations back where they were, for tests. */
    @JvmStatic
    fun restoreCancelledDonations() = cancelled.asReversed().forEach { (id, at, o) -> donationsOf.getValue(id).add(at, o) }.also { cancelled.clear() }

    /** Records an online application for the listed orders; the card's answer (itv/hav/epr) must come with it unless recovering. */
    private fun oneStopSave(c: Call): Map<String, Any?> {
        val ids = c.ids("order_id")
        if (ids.isEmpty()) throw ApiError(422, null, "申請する寄附を選択してください", mapOf("order_id" to listOf("required")))
        if (c.int("recovery_flg") != 1 && listOf("itv", "hav", "epr").any { c.str(it) == null }) throw ApiError(400, null, "本人確認の結果がありません")
        if (c.str("tnc") == null) throw ApiError(422, null, "規約への同意が必要です", mapOf("tnc" to listOf("required")))
        val orders = ids.map { order(c, it) }
        val code = c.str("shop_id")?.toLong()
        if (orders.any { shopCode(it["shop_name"]) != code }) throw ApiError(422, null, "申請できない寄附が含まれています")
        // an order applied for online already: the municipality's answer of a duplicated application (process status 19)
        if (orders.any { statusOf(it) == 2 }) return mapOf("process_status" to "19", "shop_name" to orders.first()["shop_name"], "apply_count" to 0)
        orders.forEach {
            it["onestop_status"] = 2
            it["onestop_apply_count"] = (it["onestop_apply_count"] as Int? ?: 0) + 1
            it["onestop_apply_date"] = LocalDate.now(ZoneId.of("Asia/Tokyo")).toString()
        }
        return mapOf("process_status" to "00", "shop_name" to orders.first()["shop_name"], "apply_count" to orders.size)
    }

    private fun eNinshoCheck(c: Call): Map<String, Any?> {
        val ids = c.ids("onestopIdList")
        return mapOf("e_ninsho_result" to mapOf("useCode" to "U${c.str("local_governments_cd")}", "onestop_id_list" to ids.map { id ->
            val o = order(c, id)
            mapOf("onestopIdResult" to if (statusOf(o) == 2) "0" else "1", "kifuBango" to id, "kaisu" to (o["onestop_apply_count"] ?: 0).toString(),
                "uktkBango" to "R$id", "teshutuDatetime" to (o["onestop_apply_date"]?.toString() ?: ""))
        }))
    }

    /** Type 1: the parameters for opening the card agent's session; type 2: what the agent signs for the listed orders. */
    private fun myNumberStart(c: Call): Map<String, Any?> {
        val orders = c.ids("order_id").map { order(c, it) }
        if (orders.isEmpty() || orders.any { shopCode(it["shop_name"]) != c.str("shop_id")?.toLong() }) throw ApiError(422, null, "申請できない寄附が含まれています")
        val key = "${user(c)}/${yearOf(c)}/${c.str("shop_id")}"
        return when (c.int("type")) {
            1 -> mapOf("open_agent_param" to mapOf("url" to "http://127.0.0.1:$PORT/agent", "sfn" to "onestop", "ric" to (c.str("ric") ?: key),
                "ked" to key, "epr" to UUID.randomUUID().toString(), "itv" to UUID.randomUUID().toString(), "hav" to UUID.nameUUIDFromBytes(key.toByteArray()).toString(), "spm" to null))
            2 -> mapOf("apply_param" to mapOf("sco" to "U${c.str("shop_id")}", "ch1" to yearOf(c), "ch2" to (c.str("ric") ?: ""),
                "kifuList" to orders.map { mapOf("kfb" to it["order_id"].toString(), "osi" to "1", "ssk" to null, "knc" to it["deposit_date"], "kfk" to it["payment_total"].toString()) }))
            else -> throw ApiError(422, null, "種別を指定してください", mapOf("type" to listOf("invalid")))
        }
    }
}
