package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Base64;

import androidx.collection.ArrayMap;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.scottyab.aescrypt.AESCrypt;

import java.security.GeneralSecurityException;
import java.util.Map;

import net.obrino.jiraconnectandroid.agile.entity.AgileAccount;
import net.obrino.jiraconnectandroid.core.network.utils.KeyHelper;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

@Entity(tableName = "accounts")
public class Account implements Parcelable {


    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    private int uid;

    /**
     * Room reads and writes this column only through getEncryptedUsername/setEncryptedUsername,
     * because the field is private and has no getter of its own name. So the stored value always
     * comes from the current plaintext userName, not from this field.
     */
    @ColumnInfo(name = "username")
    private String encryptedUsername;

    @ColumnInfo(name = "base_url")
    private String url;


    /**
     * Persisted through getEnryptedPassword/setEnryptedPassword, whose names match this spelling
     * exactly; renaming only one of them would break Room's accessor matching.
     */
    @ColumnInfo(name = "user_secret")
    private String enryptedPassword;


    @ColumnInfo(name = "auth_type")
    private int authType;

    @ColumnInfo(name = "cookie")
    private String encryptedCookie;

    @ColumnInfo(name = "auto_login")
    private boolean autoLoginEnabled;


    @ColumnInfo(name = "allow_storing_password")
    private boolean allowStoringPassword;


    /**
     * True for the account flagged as the last one, as set through setLast or the full
     * constructor.
     */
    @ColumnInfo(name = "last")
    private boolean isLast;

    @Ignore
    private User user;

    @ColumnInfo(name = "can_delete")
    private boolean canDelete;

    private String innerKey;

    @ColumnInfo(name = "can_change_auth_type")
    private boolean canChangeAuthType;
    @Ignore
    private String cookie;
    @Ignore
    private String userName;

    @ColumnInfo(name = "is_deactivated")
    private boolean isDeactivated;

    public Account() {
        allowStoringPassword = true;
        canDelete = true;
    }

    @Ignore
    private String password;
    @ColumnInfo(name = "site_name")
    private String siteName;

    /**
     * Sends the username and password through the decrypting setters, so either plaintext or
     * encrypted input works. This constructor does not set allowStoringPassword or canDelete, so
     * both stay false, unlike in the no-argument constructor.
     */
    @Ignore
    public Account(int uid, String userName, String url, String encryptedPassword, int auth_type, boolean autoLoginEnabled, boolean isLast) {
        this.uid = uid;
        setEncryptedUsername(userName);
        this.url = url;
        setEnryptedPassword(encryptedPassword);
        this.authType = auth_type;
        this.autoLoginEnabled = autoLoginEnabled;
        this.isLast = isLast;
    }

    public String getUsername() {
        return userName;
    }

    /**
     * Prefers the linked user's display name and falls back to the plain username when there is no
     * user or its name is empty.
     */
    public String getDisplayName() {
        if (getUser() != null && !TextUtils.isEmpty(getUser().getDisplayName())) return getUser().getDisplayName();
        else return getUsername();
    }

    /**
     * Without a loaded user, the literal "username" is returned as the prefix.
     */
    public String getUserNameUrlPrefix() {
        if (getUser() == null) return "username";
        else return getUser().getUserNameUrlPrefix();
    }

    /**
     * Without a user the plaintext username serves as the identifier; convertToAgileAccount relies
     * on this.
     */
    public String getAccountIdentifier() {
        if (getUser() == null) return getUsername();
        else return getUser().getAccountIdentifier();
    }

    public String getEmail() {
        if (getUser() == null) return null;
        else return getUser().getEmail();
    }

    // API token accounts without a user fall back to the stored username
    public String getEmailWithFallback() {
        if (getAuthType() == API_KEY && (getUser() == null)) return userName;
        else if (getUser() == null) return null;
        else return getUser().getEmail();
    }

    public void setUsername(String userName) {
        this.userName = userName;
    }

    public String getEncryptedUsername() {
        return encryptData(userName);
    }

    /**
     * Encrypts with the shared credentials key. Null or empty input is returned unchanged. If
     * encryption throws, the plaintext is returned as is, so the caller cannot tell that the
     * result was not encrypted.
     */
    public String encryptData(String s) {
        KeyHelper keyHelper = KeyHelper.getInstance();
        if (TextUtils.isEmpty(s)) return s;
        String encrypted = s;
        try {
            encrypted = AESCrypt.encrypt(keyHelper.getAuthCredentialsKey(), s);
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return encrypted;
    }

    /**
     * Only non-empty values that pass the Base64 check are decrypted. Any other value, or one
     * whose decryption fails, becomes the plaintext username directly. The raw input is kept in
     * encryptedUsername in every case.
     */
    public void setEncryptedUsername(String s) {
        if (!TextUtils.isEmpty(s) && CommonUtilities.isBase64Encoded(s)) {
            try {
                userName = AESCrypt.decrypt(KeyHelper.getInstance().getAuthCredentialsKey(), s);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                userName = s;
            }
        } else {
            userName = s;
        }
        this.encryptedUsername = s;
    }

    public String getEnryptedPassword() {
        return encryptData(password);
    }

    /**
     * Same decrypt-or-keep rule as setEncryptedUsername, applied to the password.
     */
    public void setEnryptedPassword(String s) {
        if (!TextUtils.isEmpty(s) && CommonUtilities.isBase64Encoded(s)) {
            try {
                password = AESCrypt.decrypt(KeyHelper.getInstance().getAuthCredentialsKey(), s);
            } catch (GeneralSecurityException e) {
                password = s;
                e.printStackTrace();
            }
        } else {
            password = s;
        }
        this.enryptedPassword = s;
    }


    public String getEncryptedCookie() {
        return encryptData(cookie);
    }

    /**
     * Same decrypt-or-keep rule, applied to the session cookie used by getHeadersArrayMap.
     */
    public void setEncryptedCookie(String s) {
        if (!TextUtils.isEmpty(s) && CommonUtilities.isBase64Encoded(s)) {
            try {
                cookie = AESCrypt.decrypt(KeyHelper.getInstance().getAuthCredentialsKey(), s);
            } catch (GeneralSecurityException e) {
                e.printStackTrace();
                cookie = s;
            }
        } else {
            cookie = s;
        }
        this.encryptedCookie = s;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUrl() {
        if (getAuthType() == Account.API_KEY && !url.trim().startsWith("http")) {
            return String.format("https://%s.atlassian.net", url);
        }
        return url;
    }


    public void setUrl(String url) {
        LogUtilities.log("ACCOUNT_TAG set url = %s", url);
        if (url.endsWith("/")) this.url = url.substring(0, url.length() - 1);
        else this.url = url;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Auth type codes stored in the auth_type column. They drive getUrl, getHeadersArrayMap,
     * isAutoLoginEnabled and isRequiredInfoFilled.
     */
    public static final int BASIC = 1;
    public static final int SSO = 2;
    public static final int COOKIE_BASED = 3;
    public static final int API_KEY = 4;


    public int getAuthType() {
        return authType;
    }

    public void setAuthType(int auth_type) {
        this.authType = auth_type;
    }

    public String getCookie() {
        return cookie;
    }

    /**
     * Always sets JSON Accept and Content-Type headers, then adds at most one credential header.
     * For API_KEY the email (or the username as fallback) and the password are used. For BASIC the
     * username and password are used. Either way the pair is joined as "user:pass" and
     * Base64-encoded without line wraps, so "a" and "b" give "Basic YTpi". For any other type the
     * stored cookie is sent only if it is non-empty.
     */
    public Map<String, String> getHeadersArrayMap() {
        Map<String, String> headers = new ArrayMap<>(2);
        headers.put("Accept", "application/json");
        headers.put("Content-Type", "application/json");
        if (authType == API_KEY) {
            headers.put("Authorization", "Basic " +
                    new String(Base64.encode((getEmailWithFallback()+":"+getPassword()).getBytes(), Base64.NO_WRAP)));
        } else if (authType == Account.BASIC) {
            headers.put("Authorization", "Basic " +
                    new String(Base64.encode((getUsername()+":"+getPassword()).getBytes(), Base64.NO_WRAP)));
        } else if (!TextUtils.isEmpty(cookie)) {
            headers.put("Cookie", cookie);
        }
        return headers;
    }

    public AgileAccount convertToAgileAccount() {
        return new AgileAccount(getAccountIdentifier(), getUrl(), getHeadersArrayMap());
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public boolean isAutoLoginEnabled() {
        // && binds tighter than ||, so this means (storing allowed AND (auto-login flag OR SSO))
        // OR API_KEY. An API_KEY account is therefore auto-login even when storing passwords is
        // off.
        return isAllowStoringPassword() && (autoLoginEnabled || getAuthType() == SSO) || getAuthType() == API_KEY;
    }

    /**
     * Only BASIC and COOKIE_BASED need a non-empty username and password; SSO, API_KEY and unknown
     * types always count as filled.
     */
    public boolean isRequiredInfoFilled() {
        if (getAuthType() == BASIC || getAuthType() == COOKIE_BASED) {
            if (password == null || password.isEmpty() || userName == null || userName.isEmpty())
                return false;
        }
        return true;
    }

    public void setAutoLoginEnabled(boolean autoLoginEnabled) {
        this.autoLoginEnabled = autoLoginEnabled;
    }

    public boolean isAllowStoringPassword() {
        return allowStoringPassword;
    }

    public void setAllowStoringPassword(boolean allowStoringPassword) {
        this.allowStoringPassword = allowStoringPassword;
    }

    public boolean isLast() {
        return isLast;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public void setLast(boolean last) {
        isLast = last;
    }

    @Override
    public String toString() {
        return String.format(
                "Account id=%d, username = %s, innerKey=%s, canDelete=%s  url = %s, authType = %s\n %s",
                getUid(), getUsername(), getInnerKey(), canDelete, getUrl(), getAuthTypeName(),
                getUser() == null ? "null" : getUser().toString()
        );
    }

    /**
     * Only used by toString; API_KEY is reported as "API_TOKEN", and unknown codes as "UNKNOWN".
     */
    private String getAuthTypeName() {
        switch (authType) {
            case BASIC:
                return "BASIC";
            case SSO:
                return "SSO";
            case COOKIE_BASED:
                return "COOKIE_BASED";
            case API_KEY:
                return "API_TOKEN";
            default:
                return "UNKNOWN";
        }
    }

    /**
     * Built with the full constructor, so canDelete and allowStoringPassword are false for this
     * account.
     */
    public static Account getTestAccount() {
       return new Account(1, "testuser", "https://jira.example", "PASSWORD_PLACEHOLDER", Account.BASIC, true, true);
   }

    public boolean canDelete() {
        return canDelete;
    }

    public void setCanDelete(boolean canDelete) {
        this.canDelete = canDelete;
    }

    /**
     * An unset or empty inner key falls back to the uid as text, e.g. uid 7 gives "7".
     */
    public String getInnerKey() {
        if (innerKey == null || innerKey.isEmpty()) return String.valueOf(getUid());
        else return innerKey;
    }

    public void setInnerKey(String innerKey) {
        this.innerKey = innerKey;
    }

    public boolean canChangeAuthType() {
        return canChangeAuthType;
    }

    public boolean isAtlassianApiKey() {
        return getAuthType() == Account.API_KEY;
    }

    public void setCanChangeAuthType(boolean canChangeAuthType) {
        this.canChangeAuthType = canChangeAuthType;
    }

    public boolean isDeactivated() {
        return isDeactivated;
    }

    public void setDeactivated(boolean deactivated) {
        isDeactivated = deactivated;
    }


    /**
     * Reads fields in exactly the order writeToParcel writes them. Fields are assigned directly,
     * without the decrypting setters, so the plaintext and encrypted copies arrive as they were
     * sent.
     */
    protected Account(Parcel in) {
        this.uid = in.readInt();
        this.encryptedUsername = in.readString();
        this.url = in.readString();
        this.enryptedPassword = in.readString();
        this.authType = in.readInt();
        this.encryptedCookie = in.readString();
        this.autoLoginEnabled = in.readByte() != 0;
        this.allowStoringPassword = in.readByte() != 0;
        this.isLast = in.readByte() != 0;
        this.canDelete = in.readByte() != 0;
        this.isDeactivated = in.readByte() != 0;
        this.innerKey = in.readString();
        this.canChangeAuthType = in.readByte() != 0;
        this.user = in.readParcelable(User.class.getClassLoader());
        this.cookie = in.readString();
        this.userName = in.readString();
        this.password = in.readString();
        this.siteName = in.readString();
    }

    public static final Creator<Account> CREATOR = new Creator<Account>() {
        @Override
        public Account createFromParcel(Parcel source) {
            return new Account(source);
        }

        @Override
        public Account[] newArray(int size) {
            return new Account[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This field order is shared with the Parcel constructor and readFromParcel. Adding or moving
     * a field requires the same change in all three, or later fields will read the wrong values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.uid);
        dest.writeString(this.encryptedUsername);
        dest.writeString(this.url);
        dest.writeString(this.enryptedPassword);
        dest.writeInt(this.authType);
        dest.writeString(this.encryptedCookie);
        dest.writeByte(this.autoLoginEnabled ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowStoringPassword ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isLast ? (byte) 1 : (byte) 0);
        dest.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isDeactivated ? (byte) 1 : (byte) 0);
        dest.writeString(this.innerKey);
        dest.writeByte(this.canChangeAuthType ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.user, flags);
        dest.writeString(this.cookie);
        dest.writeString(this.userName);
        dest.writeString(this.password);
        dest.writeString(this.siteName);
    }

    /**
     * Duplicates the Parcel constructor's order so an existing instance can be refilled in place.
     */
    public void readFromParcel(Parcel source) {
        this.uid = source.readInt();
        this.encryptedUsername = source.readString();
        this.url = source.readString();
        this.enryptedPassword = source.readString();
        this.authType = source.readInt();
        this.encryptedCookie = source.readString();
        this.autoLoginEnabled = source.readByte() != 0;
        this.allowStoringPassword = source.readByte() != 0;
        this.isLast = source.readByte() != 0;
        this.canDelete = source.readByte() != 0;
        this.isDeactivated = source.readByte() != 0;
        this.innerKey = source.readString();
        this.canChangeAuthType = source.readByte() != 0;
        this.user = source.readParcelable(User.class.getClassLoader());
        this.cookie = source.readString();
        this.userName = source.readString();
        this.password = source.readString();
        this.siteName = source.readString();
    }

    public String getSiteName() {
        return siteName;
    }

    public void setSiteName(String siteName) {
        this.siteName = siteName;
    }
}
