/*
 * Holds one process-wide instance bound to an Account. It builds Fuel requests for GET, PUT,
 * DELETE, POST and download, each carrying that account's headers, and gives the account's base
 * and REST API URLs. with(Account) creates the instance only when none exists, so a later call
 * with another account returns the first instance until clear() drops it. The deprecated paths
 * load the last stored account through AccountRepository and hand the instance to a consumer.
 * removeHeader edits the pending header map; the next request applies it and then restores the
 * account's full set.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.util;

import android.content.Context;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.Request;

import java.util.Map;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.DbHelper;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public class RestWrapper {

    /**
     * Shared instance: null until with(Account) or the deprecated loader sets it, and null again
     * after clear().
     */
    private static RestWrapper wrapper;
    /**
     * Headers for the next request only; initHeaders replaces this map after every request it
     * builds.
     */
    private Map<String, String> headers;
    private Account currentAccount;

    private RestWrapper(Account account){
        currentAccount = account;
    }

    public static void clear() {
        wrapper = null;
    }

    public static RestWrapper with(Account account) {
        if (account == null)
            throw new IllegalArgumentException("Current account cannot be null");
        // When an instance already exists, the account argument is ignored.
        if (RestWrapper.wrapper == null) {
            LogUtilities.log("Rest Wrapper initialization with account=%s", account);
            RestWrapper.wrapper = new RestWrapper(account);
            RestWrapper.wrapper.setHeaders(account.getHeadersArrayMap());
        }
        return RestWrapper.wrapper;
    }

    @Deprecated
    private static void initWrapper(Context context,
                                    Consumer<RestWrapper> rest){
        if (RestWrapper.wrapper == null){
            AccountRepository repository = new AccountRepository(DbHelper.getDatabase(context));
            // Only the first emission is used: it replaces the shared instance and calls the
            // consumer once. The consumer runs only after an account arrives.
            repository.getLastAccountObservable().take(1).subscribe(account -> {
                RestWrapper.wrapper = new RestWrapper(account);
                RestWrapper.wrapper.setHeaders(account.getHeadersArrayMap());
                rest.accept(RestWrapper.wrapper);
            });
        } else {
            // An existing instance is handed to the consumer at once, on the calling thread.
            rest.accept(RestWrapper.wrapper);
        }
    }

    private void setHeaders(Map<String, String> headersArrayMap) {
        headers = (headersArrayMap);
    }

    @Deprecated
    public static void with(Context context,
                            Consumer<RestWrapper> rest){
        RestWrapper.initWrapper(context, rest);
    }

    @Deprecated
    public static void with(Consumer<RestWrapper> rest){
        RestWrapper.with(MyApplication.getContext(), rest);
    }

    /**
     * Goes through the deprecated chain with the application context, so the consumer may run
     * later, once an account has been loaded.
     */
    public static void run(Consumer<RestWrapper> rest) {
        RestWrapper.with(rest);
    }

    public Request get(String url) {
        return initHeaders(Fuel.get(url));
    }

    public Request put(String url) {
        return initHeaders(Fuel.put(url));
    }

    public Request delete(String url) {
        return initHeaders(Fuel.delete(url));
    }

    public Request post(String url) {
        return initHeaders(Fuel.post(url));
    }

    public Request download(String url) {
        return initHeaders(Fuel.download(url));
    }

    /**
     * The removal lasts for one request only, because initHeaders reloads the account headers
     * afterwards.
     */
    public RestWrapper removeHeader(String name) {
        headers.remove(name);
        return this;
    }

    /**
     * The headers are attached before the map is reset: removeHeader(h).get(u) sends the request
     * without h, and the following get(u) sends h again.
     */
    private Request initHeaders(Request request) {
        Request result = request.header(headers);
        // reset to the account's headers so a removed header only affects this request
        headers = currentAccount.getHeadersArrayMap();
        return result;
    }

    public String basicUrl() {
        return currentAccount.getUrl();
    }

    /**
     * Appends the REST API path to the account URL, so a base B gives B + "/rest/api/latest/".
     */
    public String fullUrl() {
        return basicUrl() + "/rest/api/latest/";
    }

    public String getAccountIdentifier() {
        return currentAccount.getAccountIdentifier();
    }
}
