/*
 * Each request to /api/ on the loopback port that start() binds goes through handle(). The reqTag
 * header picks the key, rcs is checked against rct and the package name, and reqID is checked
 * against the body. The decrypted Params then go, under a lock on the server, to answer(), which
 * reads and changes the player's fields and returns a bean. A Failure becomes an ApiResult with
 * its code in an HTTP 200 reply, and any other exception an HTTP 500. The first authDevice or
 * login makes the token, which every other endpoint then needs in iceToken, and baseUrl works only
 * after start().
 */
package gameserver

import com.garvolio.idlefishfeeding.base.bean.box.AcquireBox
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordBean
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxRecordInfo
import com.garvolio.idlefishfeeding.base.bean.box.OpenBoxReward
import com.garvolio.idlefishfeeding.base.bean.box.UserBoxBean
import com.garvolio.idlefishfeeding.base.bean.glad.GlAd
import com.garvolio.idlefishfeeding.base.bean.glad.GlAdInfo
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawBean
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawInfo
import com.garvolio.idlefishfeeding.base.bean.luckydraw.LuckyDrawReward
import com.garvolio.idlefishfeeding.base.bean.prop.PropBean
import com.garvolio.idlefishfeeding.base.bean.prop.PropInfo
import com.garvolio.idlefishfeeding.base.bean.prop.PropLevelBean
import com.garvolio.idlefishfeeding.base.bean.prop.UpgradePropLevel
import com.garvolio.idlefishfeeding.base.bean.store.PurchaseBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdInfo
import com.garvolio.idlefishfeeding.base.bean.store.StoreAdReward
import com.garvolio.idlefishfeeding.base.bean.store.StoreBean
import com.garvolio.idlefishfeeding.base.bean.store.StoreInfo
import com.garvolio.idlefishfeeding.base.bean.store.WelfareBean
import com.garvolio.idlefishfeeding.base.bean.user.LinkInviteBean
import com.garvolio.idlefishfeeding.base.bean.user.UserBean
import com.garvolio.idlefishfeeding.base.bean.user.UserInfo
import com.garvolio.idlefishfeeding.base.result.ApiResult
import com.garvolio.idlefishfeeding.http.param.Params
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigInteger
import java.net.InetAddress
import java.net.InetSocketAddress
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.UUID
import kotlin.random.Random
import unnamed.HashUtils
import unnamed.JsonConverter
import unnamed.RequestCrypto
import unnamed.RequestSigner
import unnamed.decodeText

/**
 * Stands in for the game's server (the ApiService endpoints), which does not run here. A small HTTP
 * server on a free port of this machine that holds one player's game (account and token, money,
 * gold, diamonds, progress and treasure level, boxes, props, boosters, welfare rows, lucky draws,
 * box-opening records) and answers every endpoint from that state and what each request sends. It
 * checks the request protocol as the app builds it (reqTag, rcs signature, reqID, token), decrypts
 * request bodies and encrypts the replies that the app decrypts, with the app's own RequestCrypto.
 *
 * [failing] makes it answer every request with an HTTP 500, for the app's error and retry paths.
 */
class GameServer(private val packageName: String = "com.garvolio.idlefishfeeding", seed: Int = 7) {
    private val gson = JsonConverter.instance.gson
    private val random = Random(seed)
    private var server: HttpServer? = null

    /** While true, every request is answered with an HTTP 500. */
    @Volatile
    var failing = false

    /** Endpoints answered with an HTTP 500 while listed. */
    val failingEndpoints: MutableSet<String> = java.util.Collections.synchronizedSet(mutableSetOf())

    /** The paths of the requests received, in order. */
    val requests: MutableList<String> = java.util.Collections.synchronizedList(mutableListOf())

    // The player's state
    val uid = "10001"
    var token: String? = null
        private set
    private val issuedTokens = mutableSetOf<String>()
    var deviceId: String? = null
        private set
    var name: String? = null
    var icon: String? = null
    var inviteCode = "IF$uid"
    var invitedBy: String? = null
        private set
    /** An app update the server announces with the user (its download address), and whether it is forced. */
    var updateUrl: String? = null
    var forceUpdate = false
    var money: BigInteger = BigInteger.ZERO
    var gold = 0
    var diamonds = 0
    var progress = "0"
    var treasureLevel = 1
    var boxType = 1
    val boxIds = mutableListOf<String>()
    private var nextBoxId = 1001
    private var boxesOpened = 0
    val records = mutableListOf<OpenBoxRecordInfo>()

    /** A prop or skill: its level, how many the player holds, and what the next level costs. */
    class Prop(val propId: Int, val type: Int, var level: Int, var num: Int, val baseEffect: Int, val baseCost: Long) {
        /** The speed skill's effect is the auto-feeding interval in ms, shrinking with level; the others grow. */
        fun effect(): String = if (propId == 0 && type == 3) maxOf(MIN_INTERVAL_MS, baseEffect - 100L * (level - 1)).toString()
            else (baseEffect.toLong() * level).toString()
        fun cost(): BigInteger = BigInteger.valueOf(baseCost).multiply(BigInteger.valueOf(3).pow(level - 1))
            .divide(BigInteger.valueOf(2).pow(level - 1))
        val maxLevel get() = level >= MAX_PROP_LEVEL
    }

    /** The skills, both propId 0: type 2 the ants' feeding value (what a fish adds), type 3 their speed. */
    val skills = listOf(Prop(0, 2, 1, 0, 1, 50), Prop(0, 3, 1, 0, 5000, 80))

    /** propId 3 and 4: the two usable props. */
    val props = linkedMapOf(3 to Prop(3, 3, 1, 1, 5, 200), 4 to Prop(4, 4, 1, 1, 10, 400))

    /** The boosters bought with diamonds: id = the prop it gives. */
    val boosters = mutableListOf(
        Booster(3, price = 10, amount = 1, maxCount = 10), Booster(4, price = 20, amount = 1, maxCount = 10)
    )

    class Booster(val id: Int, val price: Int, val amount: Int, val maxCount: Int, var logCount: Int = 0) {
        fun info() = StoreInfo(id, price, amount, logCount >= maxCount, logCount, maxCount, 0)
    }

    /** The auto mode a video buys: effect is its length in seconds. */
    var autoSlideCount = 0
    val autoSlideMax = 5

    /** Welfare rows: 12 gold, 13 diamonds, otherwise the prop of that id. */
    val welfare = linkedMapOf(3 to WelfareRow(3, 1, 5), 12 to WelfareRow(12, 500, 5), 13 to WelfareRow(13, 5, 5))

    class WelfareRow(val type: Int, val rewardNum: Int, val totalAdNum: Int, var currentNum: Int = 0) {
        fun info() = StoreAdInfo(type, rewardNum, currentNum, totalAdNum, currentNum >= totalAdNum)
    }

    /** The wheel: type 5/7 gold, 6/8 diamonds, 3/4 the prop of that id. */
    val wheel = mutableListOf(
        LuckyDrawInfo(null, "50", 5, 1), LuckyDrawInfo(null, "2", 6, 2), LuckyDrawInfo(null, "200", 7, 3),
        LuckyDrawInfo(null, "10", 8, 4), LuckyDrawInfo(null, "1", 3, 7), LuckyDrawInfo(null, "1", 4, 8)
    )
    var drawsPerDay = 5

    val draws = mutableListOf<LuckyDrawReward>()

    /** In-house ads the server offers, and the ad events it was sent (adId to operateType). */
    val ads = mutableListOf<GlAdInfo>()
    val adEvents = mutableListOf<Pair<Int, Int>>()
    private var nextAd = 0

    fun start(): GameServer {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        http.createContext("/api/") { exchange ->
            try {
                handle(exchange)
            } finally {
                exchange.close()
            }
        }
        http.start()
        server = http
        return this
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The address to point ApiClient at. */
    val baseUrl: String
        get() = "http://${InetAddress.getLoopbackAddress().hostName}:${server!!.address.port}/"

    /**
     * The app keeps its progress across boxes (nothing it runs sets it back after a box), so each
     * level's bar ends where the levels up to it add up: 100, 250, 450, ...
     */
    fun progressMax(level: Int = treasureLevel): String = (50 * level + 25 * level * (level + 1)).toString()

    private class Failure(val code: Int, message: String) : Exception(message)

    private fun fail(code: Int, message: String): Nothing = throw Failure(code, message)

    private fun handle(exchange: HttpExchange) {
        val endpoint = exchange.requestURI.path.removePrefix("/api/")
        requests.add(endpoint)
        if (failing || endpoint in failingEndpoints) return reply(exchange, 500, "server unavailable")
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val headers = exchange.requestHeaders
        val result: ApiResult<Any?> = try {
            val apiMethod = try {
                RequestCrypto.apiMethodOf(headers.getFirst("reqTag").orEmpty())
            } catch (e: Exception) {
                fail(400, "bad request tag")
            }
            val rct = headers.getFirst("rct").orEmpty()
            if (headers.getFirst("rcs") != RequestSigner.sign("_${rct}_$packageName", RequestCrypto.defaultKey())) {
                fail(401, "bad signature")
            }
            val params = if (body.isEmpty()) Params() else {
                val plain = try {
                    RequestCrypto.decrypt(body, RequestCrypto.deriveKey(apiMethod))
                } catch (e: Exception) {
                    fail(400, "undecryptable request")
                }
                if (headers.getFirst("reqID") != HashUtils.hash("$body###$plain")) fail(400, "bad request id")
                gson.fromJson(plain, Params::class.java)
            }
            val data = synchronized(this) {
                if (endpoint !in OPEN_ENDPOINTS && (token == null || headers.getFirst("iceToken") != token)) {
                    fail(403, "token invalid")
                }
                answer(endpoint, params)
            }
            if (endpoint in ENCRYPTED_ENDPOINTS) {
                ApiResult(data = RequestCrypto.encrypt(gson.toJson(data), RequestCrypto.deriveKey(apiMethod)))
            } else {
                ApiResult(data = data)
            }
        } catch (f: Failure) {
            ApiResult(f.code, f.message, null)
        } catch (e: Exception) {
            return reply(exchange, 500, e.toString())
        }
        reply(exchange, 200, gson.toJson(result))
    }

    private fun reply(exchange: HttpExchange, status: Int, text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun answer(endpoint: String, p: Params): Any? = when (endpoint) {
        "authDevice" -> {
            val device = p.device ?: fail(1010, "no device")
            deviceId = device.androidId ?: device.fingerprint ?: fail(1010, "no device id")
            user(p.type)
        }
        "login" -> {
            val info = p.loginInfo?.takeIf { !it.tpId.isNullOrBlank() } ?: fail(1010, "no account")
            name = info.tpName ?: name
            icon = info.icon ?: icon
            user(p.type)
        }
        "verifyToken" -> {
            if (p.autograph == null || p.autograph !in issuedTokens) fail(1011, "unknown token")
            user(null)
        }
        "submitProgress" -> {
            val total = p.totalMoney?.toBigIntegerOrNull()?.takeIf { it.signum() >= 0 } ?: fail(1012, "bad money")
            money = total
            progress = p.count ?: progress
            null
        }
        "acquireBox" -> {
            boxType = p.treasureType ?: boxType
            boxIds.add((nextBoxId++).toString())
            if (treasureLevel < MAX_TREASURE_LEVEL) treasureLevel++
            AcquireBox(boxesOpened == 0, boxType, true, progressMax(), treasureLevel >= MAX_TREASURE_LEVEL, false, treasureLevel)
        }
        "userBox" -> UserBoxBean(boxesOpened == 0, boxType, decodeText(boxIds.joinToString(",", "[", "]")))
        "openBox" -> openBox(p.giftBoxId)
        "openBoxRecords" -> {
            val size = (p.pageSize ?: 20).coerceIn(1, 100)
            val page = (p.pageNum ?: 1).coerceAtLeast(1)
            val newest = records.asReversed()
            val from = ((page - 1) * size).coerceAtMost(newest.size)
            val to = (from + size).coerceAtMost(newest.size)
            val isLast = to >= newest.size
            OpenBoxRecordBean(isLast, newest.subList(from, to).toList(), if (isLast) page else page + 1)
        }
        "propList" -> PropBean(props.values.filter { it.propId in USABLE_PROPS }.map { info(it) }.toMutableList())
        "propLevel" -> PropLevelBean((skills + props.values).map { info(it) }.toMutableList())
        "userProp" -> {
            val prop = props[p.propId]?.takeIf { it.propId in USABLE_PROPS } ?: fail(1003, "no such prop")
            if (prop.num <= 0) fail(1003, "no prop left")
            prop.num--
            null
        }
        "upgradeProp" -> {
            val prop = (skills + props.values).find { it.propId == p.propId && it.type == p.type } ?: fail(1003, "no such prop")
            if (p.currentLevel != prop.level.toString()) fail(1005, "level changed")
            if (prop.maxLevel) fail(1006, "max level")
            val cost = prop.cost()
            if (money < cost) fail(1004, "not enough money")
            money -= cost
            prop.level++
            UpgradePropLevel(money.toString(), info(prop))
        }
        "storePropList" -> StoreBean(boosters.map { it.info() })
        "purchaseProp" -> {
            val booster = boosters.find { it.id == p.propId } ?: fail(1003, "no such booster")
            if (booster.logCount >= booster.maxCount) fail(1006, "sold out today")
            if (diamonds < booster.price) fail(1002, "not enough diamonds")
            diamonds -= booster.price
            booster.logCount++
            val prop = props.getValue(booster.id)
            prop.num += booster.amount
            PurchaseBean(diamonds, info(prop))
        }
        "autoSlideInfo" -> autoSlide()
        "addAutoSlide" -> {
            if (autoSlideCount >= autoSlideMax) fail(1006, "no auto mode left today")
            autoSlideCount++
            autoSlide()
        }
        "welfare" -> WelfareBean(
            welfare.getValue(13).info(), welfare.getValue(12).info(), welfare.getValue(3).info(),
            welfare.getValue(13).info().disable, welfare.getValue(12).info().disable, welfare.getValue(3).info().disable
        )
        "storeAdReward" -> {
            val row = welfare[p.type] ?: fail(1003, "no such reward")
            if (row.currentNum >= row.totalAdNum) fail(1006, "no reward left today")
            row.currentNum++
            when (row.type) {
                12 -> gold += row.rewardNum
                13 -> diamonds += row.rewardNum
                else -> props.getValue(row.type).num += row.rewardNum
            }
            StoreAdReward(diamonds, if (row.type == 12 || row.type == 13) -1 else row.type, gold)
        }
        "luckyDraw" -> LuckyDrawBean(drawsPerDay, wheel.toMutableList(), draws.size)
        "luckyDrawReward" -> luckyDraw(p.currentCount ?: draws.size)
        "glAd" -> GlAd(if (ads.isEmpty()) null else ads[nextAd++ % ads.size])
        "adsEvent" -> {
            val adId = p.adId ?: fail(1009, "no ad")
            if (ads.none { it.id == adId }) fail(1009, "unknown ad")
            adEvents.add(adId to (p.operateType ?: 0))
            null
        }
        "linkInvite" -> {
            val code = p.callbackData?.let { Regex("inviteCode=([^&\"]+)").find(it)?.groupValues?.get(1) }
            if (code != null && code != inviteCode) invitedBy = code
            LinkInviteBean(invitedBy != null)
        }
        else -> fail(404, "unknown endpoint $endpoint")
    }

    private fun user(loginType: Int?): UserBean {
        val issued = token ?: UUID.randomUUID().toString().also { token = it; issuedTokens.add(it) }
        val max = treasureLevel >= MAX_TREASURE_LEVEL
        val info = UserInfo(
            diamonds, gold, 1, inviteCode, icon, name, issued, uid, progress, progressMax(), treasureLevel,
            decodeText(money.toString()), treasureLevel
        )
        return UserBean(updateUrl != null, updateUrl, forceUpdate, time = System.currentTimeMillis(), isContinue = true, user = info, loginType = loginType, isMaxTreasureGrade = max)
    }

    private fun info(prop: Prop) = PropInfo(
        prop.type, prop.propId, prop.level.toString(), prop.effect(), decodeText(prop.cost().toString()),
        "0", prop.maxLevel, prop.num
    )

    private fun autoSlide() = StoreInfo(11, 0, AUTO_SLIDE_SECONDS, autoSlideCount >= autoSlideMax, autoSlideCount, autoSlideMax, 0)

    private fun openBox(id: String?): OpenBoxReward {
        if (id == null || !boxIds.remove(id)) fail(1001, "box not found")
        boxesOpened++
        val addGold = 20 * treasureLevel
        val addDiamonds = treasureLevel / 3 + 1
        val propId = if (boxesOpened % 3 == 0) 3 else 0
        if (propId != 0) props.getValue(propId).num++
        gold += addGold
        diamonds += addDiamonds
        val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())
        records.add(OpenBoxRecordInfo(addDiamonds, addGold, propId, if (propId != 0) 1 else 0, boxType, time))
        return OpenBoxReward(addDiamonds, addGold, if (propId != 0) 1 else 0, propId, boxType)
    }

    /** mode: the draws the player had used; a mode already drawn (a retry) gets that draw again. */
    private fun luckyDraw(mode: Int): LuckyDrawReward {
        if (mode < draws.size) return draws[mode]
        if (mode > draws.size) fail(1007, "draw count mismatch")
        if (draws.size >= drawsPerDay) fail(1006, "no draws left today")
        val item = wheel[random.nextInt(wheel.size)]
        val num = item.num?.toIntOrNull() ?: 0
        val reward = when (item.type) {
            5, 7 -> LuckyDrawReward(item.itemId ?: 0, 0, num)
            6, 8 -> LuckyDrawReward(item.itemId ?: 0, num, 0)
            else -> LuckyDrawReward(item.itemId ?: 0, 0, 0).also { props[item.type]?.let { it.num += num } }
        }
        gold += reward.goldNum
        diamonds += reward.diamondNum
        draws.add(reward)
        return reward
    }

    companion object {
        const val MAX_TREASURE_LEVEL = 30
        const val MAX_PROP_LEVEL = 50
        const val MIN_INTERVAL_MS = 1000L
        const val AUTO_SLIDE_SECONDS = 300
        private val USABLE_PROPS = setOf(3, 4)
        private val OPEN_ENDPOINTS = setOf("authDevice", "login")

        /** The replies the app decrypts (MainRepository's isDecrypt calls). */
        val ENCRYPTED_ENDPOINTS = setOf("openBox", "luckyDraw", "propList", "userProp")
    }
}
