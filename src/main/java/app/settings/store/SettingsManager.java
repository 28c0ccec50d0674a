/*
 * Keeps one process-wide SettingsManager holding the application context, and reads account lists
 * stored as JSON strings in the default shared preferences. The static loaders choose a preference
 * key by type, get the string through getInstance and getPrefs, and turn it into a list of
 * AccountRecord with Gson. getPrefs wraps the default SharedPreferences in a new PrefsAccess on
 * each call.
 */
package app.settings.store;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralterix.bc.accounts.db.entity.AccountRecord;
import app.settings.data.local.constants.AccountItem;
import app.settings.data.local.constants.Keys;

public class SettingsManager {
    private static SettingsManager instance;
    private Context context;

    /**
     * Any type other than AccountItem.LOCAL reads the remote key. A missing or empty string gives
     * a new, empty, mutable list.
     */
    public static List<AccountRecord> loadAccounts(Context context, int type) {
        List<AccountRecord> result = new ArrayList<>();
        String json;
        if (type == AccountItem.LOCAL) json = SettingsManager.getInstance(context).getPrefs().getString(Keys.ACCOUNTS_LOCAL, "");
        else json = SettingsManager.getInstance(context).getPrefs().getString(Keys.ACCOUNTS_REMOTE, "");
        if (TextUtils.isEmpty(json)) return result;
        // The anonymous TypeToken keeps the generic element type, so Gson builds AccountRecord
        // objects rather than generic maps.
        result = new  Gson().fromJson(json, new TypeToken<List<AccountRecord>>() {}.getType());
        return result;
    }

    /**
     * Works like loadAccounts but reads the account-list keys instead of the accounts keys.
     */
    public static List<AccountRecord> loadAccountList(Context context, int type) {
        List<AccountRecord> result = new ArrayList<>();
        String json;
        if (type == AccountItem.LOCAL) json = SettingsManager.getInstance(context).getPrefs().getString(Keys.ACCOUNT_LIST_LOCAL, "");
        else json = SettingsManager.getInstance(context).getPrefs().getString(Keys.ACCOUNT_LIST_REMOTE, "");
        if (TextUtils.isEmpty(json)) return result;
        result = new  Gson().fromJson(json, new TypeToken<List<AccountRecord>>() {}.getType());
        return result;
    }

    /**
     * Locking on the class lets only the first call create the instance, even across threads.
     * After that, the context argument is ignored.
     */
    public static SettingsManager getInstance(Context context) {
        synchronized (SettingsManager.class) {
            if (instance == null) {
                instance = new SettingsManager(context.getApplicationContext());
            }
            return instance;
        }
    }
    
    public PrefsAccess getPrefs() {
        if (instance == null) {
            throw new IllegalStateException("call with(context) first");
        } else if (context == null) {
            throw new IllegalArgumentException("context cannot be null");
        }
        return new PrefsAccess(PreferenceManager.getDefaultSharedPreferences(context));
    }
    
    public class PrefsAccess {
        SharedPreferences prefs;
        public PrefsAccess(SharedPreferences sharedPreferences) {
            prefs = sharedPreferences; 
        }
        
        public boolean getBoolean(String key, boolean deflt) {
            return prefs.getBoolean(key, deflt);
        }
        
        public String getString(String key, String deflt) {
            return prefs.getString(key, deflt);
        }
        
        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background,
         * so it returns no success flag.
         */
        public void putBoolean(String key, boolean value) {
            prefs.edit().putBoolean(key, value).apply();
        }
    }
    
    public SettingsManager(Context context) {
        this.context = context;
    }
}
