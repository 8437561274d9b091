/*
 * Holds a user profile read from JSON by Gson, where each field is bound to its own serialized key
 * through @SerializedName rather than to the Java field name. parse turns one JSON object into an
 * instance, and parseList turns a JSON array into a list; both build a fresh Gson on each call.
 * The remaining methods are plain accessors over the fields, and getScore is the only one that
 * rewrites its value. Instances are also Serializable, so they can pass through Java
 * serialization.
 */
package app.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserInfo implements Serializable {

    /**
     * Gson matches JSON keys against these annotation values, not the field names, so renaming a
     * Java field is harmless but editing an annotation changes which key fills it; absent keys
     * leave false, 0 or null.
     */
    @SerializedName("hgi")
    private boolean vip;
    @SerializedName("cbozuknftdrdy")
    private String description;
    @SerializedName("ldadnxgzuaaqgae")
    private String alias;
    /**
     * Writing a UserInfo with a non-null badge through Java serialization needs MessageResult to
     * be Serializable too, or writeObject fails with NotSerializableException.
     */
    @SerializedName("lkeuvieiltDhaktja")
    private MessageResult badge;
    @SerializedName("iammIld")
    private String signature;
    @SerializedName("rbtkczTyytpwe")
    private String link;
    @SerializedName("oofaftLaiqnnekTeixmge")
    private long expireTime;
    @SerializedName("ceiytxy")
    private String remark;
    @SerializedName("lzooowkksjVvijdxehoeAquudaittiSetwaytfups")
    private int code;
    @SerializedName("hguqmtafnoVjelrqiwfsy")
    private boolean locked;
    @SerializedName("wjeoixgehdt")
    private int rank;
    @SerializedName("nleeekdrMdokdeiyffyfAugue")
    private boolean verified;
    @SerializedName("sfmoaelwlgIhcjorn")
    private String intro;
    @SerializedName("jpolb")
    private String token;
    @SerializedName("nyikctktnaaymve")
    private String name;
    @SerializedName("adcecfoxuantt")
    private String account;
    /**
     * Filled from a JSON array; Gson leaves it null when the key is missing, so callers of getTags
     * must handle null.
     */
    @SerializedName("rheicsedndtsVairsriotoohraAavraattaoruUtrllss")
    private List<String> tags;
    @SerializedName("enmnabill")
    private String email;
    @SerializedName("cuounmcferptt")
    private String uid;
    @SerializedName("uqsmeurmIvd")
    private long timestamp;
    @SerializedName("aqgpe")
    private int age;
    @SerializedName("hoaasjAbvnajtvapr")
    private boolean enabled;
    @SerializedName("tvyqpwe")
    private String company;
    /**
     * Kept as a string, so either a JSON number or JSON text fits here; getScore substitutes "0"
     * when it ends up null or empty.
     */
    @SerializedName("dpiisutsaenhcxe")
    private String score;
    @SerializedName("idcuopneAyuudhiotiSttjabtzuks")
    private int level;
    @SerializedName("mcigdmdrlyeoIcciotn")
    private String title;
    @SerializedName("sximgtn")
    private String city;
    @SerializedName("hiepiegahlt")
    private int followCount;
    @SerializedName("blitrdtyhtdyady")
    private long updateTime;
    @SerializedName("rsevckeinutfVeibsgiztkomrySsiozie")
    private int priority;
    @SerializedName("nramthixoangasldFklmacghUprjl")
    private String bio;
    @SerializedName("uusxemrvSptmrgitnxghIud")
    private String nickname;
    /**
     * Public, like active, so code can read or write it directly as well as through isAdmin and
     * setAdmin.
     */
    @SerializedName("bmulssy")
    public boolean admin;
    @SerializedName("pqw")
    private String phone;
    @SerializedName("ilcgotn")
    private String avatar;
    @SerializedName("gxetnfdaear")
    private String address;
    @SerializedName("pzucrnpbonswe")
    private String url;
    @SerializedName("fkiqrusftqDbaytdewAicncyeipit")
    private String region;
    @SerializedName("ivsbVuirp")
    private boolean subscribed;
    @SerializedName("oknflzihnse")
    public boolean active;

    /**
     * The anonymous TypeToken subclass keeps the ArrayList<UserInfo> element type that erasure
     * would otherwise lose, so each element becomes a UserInfo rather than a map; a JSON object
     * instead of an array throws JsonSyntaxException, and null input returns null.
     */
    public static List<UserInfo> parseList(String jsonString) {
        Type type = new TypeToken<ArrayList<UserInfo>>() {
        }.getType();
        return new Gson().fromJson(jsonString, type);
    }

    /**
     * Expects a single JSON object; a malformed string throws JsonSyntaxException, null or empty
     * input returns null, and unknown keys are ignored.
     */
    public static UserInfo parse(String jsonString) {
        return new Gson().fromJson(jsonString, UserInfo.class);
    }

    public String getIntro() {
        return intro;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getNickname() {
        return nickname;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isLocked() {
        return locked;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * The boolean fields stay false when their key is absent or holds JSON null, because Gson does
     * not assign null to primitive fields.
     */
    public boolean isVip() {
        return vip;
    }

    public boolean isVerified() {
        return verified;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isSubscribed() {
        return subscribed;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBio(String bio) {
        this.bio = bio;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getAge() {
        return age;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getRemark() {
        return remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getUid() {
        return uid;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getDescription() {
        return description;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getBio() {
        return bio;
    }

    public void setBadge(MessageResult badge) {
        this.badge = badge;
    }

    /**
     * Example: a stored score of null or "" returns "0", while "12" returns "12"; the field itself
     * is left unchanged.
     */
    public String getScore() {
        return TextUtils.isEmpty(score) ? "0" : score;
    }

    public String getAccount() {
        return account;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Any int is stored; 0 is also the value left when the JSON has no such key, so a caller
     * cannot tell an absent code from zero.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public String getRegion() {
        return region;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setVerified(boolean verified) {
        this.verified = verified;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }

    public int getLevel() {
        return level;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public String getSignature() {
        return signature;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getToken() {
        return token;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAlias() {
        return alias;
    }

    /**
     * Stores the caller's list reference as is, so later changes to that list show through
     * getTags.
     */
    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public MessageResult getBadge() {
        return badge;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public int getCode() {
        return code;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * Zero when the key was missing from the JSON; the code applies no unit or conversion to this
     * long.
     */
    public long getExpireTime() {
        return expireTime;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getUrl() {
        return url;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPhone() {
        return phone;
    }

    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by the caller alter this
     * instance.
     */
    public List<String> getTags() {
        return tags;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public int getPriority() {
        return priority;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLink() {
        return link;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getCity() {
        return city;
    }

    /**
     * Stores the value unchecked; nothing in this class validates timestamp or orders it against
     * updateTime or expireTime.
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getCompany() {
        return company;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * Rank, level and priority are plain ints with no range check; their setters accept any value,
     * including negatives.
     */
    public int getRank() {
        return rank;
    }

    public String getTitle() {
        return title;
    }

}
