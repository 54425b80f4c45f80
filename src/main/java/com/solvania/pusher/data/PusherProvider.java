/*
 * Exposes the pusher SQLite tables through a ContentProvider. onCreate maps each NotificationUris
 * entry to two URI patterns, its table path for the whole table and the table plus one segment for
 * a single row, and query, insert, update and delete each call getType first so an unknown URI
 * throws before the database is opened. Query, update and delete turn the URI into a table and
 * optional _id filter with SelectionBuilder, AND the caller's selection onto it, and run through
 * the New Relic SQLiteInstrumentation wrappers. Writes notify content observers of the URI unless
 * the caller marks itself as a sync adapter.
 */
package com.solvania.pusher.data;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;

import timber.log.Timber;

import store.DatabaseHelper;
import store.NotificationUris;

@Instrumented
public class PusherProvider
        extends ContentProvider {

    public DatabaseHelper dbHelper;
    public UriMatcher uriMatcher;

    /**
     * Reads the authority declared for this provider in the app manifest; if the provider entry
     * cannot be found it logs and returns an empty string, and onCreate then registers every
     * pattern under that empty authority.
     */
    public static String getAuthority(Context context) {
        PackageManager pm = context.getApplicationContext().getPackageManager();
        try {
            ComponentName myConnector = new ComponentName(context, PusherProvider.class);
            ProviderInfo myConnectorInfo = pm.getProviderInfo(myConnector, PackageManager.GET_META_DATA);
            return myConnectorInfo.authority;
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Cannot find authority from metadata");
        }
        return "";
    }


    public final SelectionBuilder buildSelection(Uri uri) {
        SelectionBuilder selectionBuilder = new SelectionBuilder();
        selectionBuilder.table = null;
        selectionBuilder.projectionMap = new HashMap();
        selectionBuilder.selection = new StringBuilder();
        selectionBuilder.selectionArgs = new ArrayList();


        // Only URIs registered in onCreate match; UriMatcher.NO_MATCH is -1, so anything else
        // throws below.
        int match = this.uriMatcher.match(uri);
        if (match != -1) {
            // The first path segment is the table and a second segment becomes an _id filter, e.g.
            // path tokens/7 gives table tokens, selection (_id = ?) and argument 7.
            selectionBuilder.table = (String) uri.getPathSegments().get(0);
            String str = null;
            if (uri.getPathSegments().size() != 1) {
                selectionBuilder.where("_id = ?", uri.getPathSegments().get(1));
            } else {
                // With a null selection and no arguments where adds nothing, so a table URI
                // selects every row unless the caller filters.
                selectionBuilder.where(str, (String[]) null);
            }
            return selectionBuilder;
        }
        throw new UnsupportedOperationException("Unknown uri for " + match + ": " + uri);
    }

    /**
     * Observers are notified unless the query parameter caller_is_syncadapter is exactly "true"; a
     * missing parameter counts as not true.
     */
    public final void notifyChange2(Uri paramUri) {
        if (!TextUtils.equals("true", paramUri.getQueryParameter("caller_is_syncadapter")))
            getContext().getContentResolver().notifyChange(paramUri, null);
    }

    @Override
    public final int delete(Uri paramUri, String paramString, String[] paramArrayOfString) {
        // Called only for its check: it throws UnsupportedOperationException for any URI that no
        // NotificationUris entry claims.
        getType(paramUri);
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getWritableDatabase();
        SelectionBuilder selectionBuilder = buildSelection(paramUri);
        // The caller's clause is ANDed after the _id filter and its arguments follow the _id
        // argument, so for path tokens/5 with device_token = ? and abc the SQL is (_id = ?) AND
        // (device_token = ?) with arguments 5, abc.
        selectionBuilder.where(paramString, paramArrayOfString);
        String table = selectionBuilder.table;
        if (table == null)
            throw new IllegalStateException("Table not specified");

        int returnVal;
        paramArrayOfString = selectionBuilder.getSelectionArgs();
        String sel = selectionBuilder.selection.toString();
        if (sQLiteDatabase == null)
            returnVal = sQLiteDatabase.delete(table, sel, paramArrayOfString);
        else
            returnVal = SQLiteInstrumentation.delete(sQLiteDatabase, table, sel, paramArrayOfString);
        // Notifying after the delete lets cursors that query registered on this URI reload.
        notifyChange2(paramUri);
        return returnVal;
    }

    @Override
    public final String getType(Uri paramUri) {
        // Use the Uri Matcher to determine what kind of URI this is.
        final int match = uriMatcher.match(paramUri);
        // The first entry whose list id equals the match code gives the whole-table type, and the
        // first whose row id equals it gives the single-row type.
        for (NotificationUris uriData: NotificationUris.values()) {
            if (match == uriData.listId) {
                return uriData.allMimeType;
            } else if (match == uriData.dataId) {
                return uriData.singleMimeType;
            }
        }
        throw new UnsupportedOperationException("unknown uri: " + paramUri);
    }


    @Override
    public final Uri insert(Uri paramUri, ContentValues paramContentValues) {
        getType(paramUri);
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getWritableDatabase();
        // Any second path segment plays no part in the insert itself: only the table name is used,
        // and the row id comes from SQLite.
        String str = paramUri.getPathSegments().get(0);
        // Conflict algorithm 5 is SQLiteDatabase.CONFLICT_REPLACE, so a row clashing on a unique
        // or primary key is replaced; the new row id is appended to the request URI, turning path
        // tokens/1 into tokens/1/rowId.
        if (sQLiteDatabase == null)
            paramUri = ContentUris.withAppendedId(paramUri, sQLiteDatabase.insertWithOnConflict(str, null, paramContentValues, 5));
        else
            paramUri = ContentUris.withAppendedId(paramUri, SQLiteInstrumentation.insertWithOnConflict(sQLiteDatabase, str, null, paramContentValues, 5));
        notifyChange2(paramUri);
        return paramUri;
    }

    @Override
    public final boolean onCreate() {
        this.dbHelper = new DatabaseHelper(getContext());
        UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        String str = getAuthority(getContext());
        for (NotificationUris uriData: NotificationUris.values()) {
            uriMatcher.addURI(str, uriData.tableName, uriData.listId);
            uriMatcher.addURI(str, uriData.tableName + "/*", uriData.dataId);
        }
        this.uriMatcher = uriMatcher;
        return true;
    }

    @Override
    public final Cursor query(Uri paramUri, String[] paramArrayOfString1, String paramString1, String[] paramArrayOfString2, String paramString2) {
        Cursor cursor;
        getType(paramUri);
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getReadableDatabase();
        this.uriMatcher.match(paramUri);
        SelectionBuilder selectionBuilder = buildSelection(paramUri);
        selectionBuilder.where(paramString1, paramArrayOfString2);
        paramString1 = selectionBuilder.table;
        if (paramString1 == null)
            throw new IllegalStateException("Table not specified");

        // Requested columns are renamed in place in the caller's array through projectionMap;
        // buildSelection leaves that map empty, so names pass through unchanged.
        if (paramArrayOfString1 != null)
            for (int i = 0; i < paramArrayOfString1.length; i++) {
                String str = (String) selectionBuilder.projectionMap.get(paramArrayOfString1[i]);
                if (str != null)
                    paramArrayOfString1[i] = str;
            }

        paramString1 = selectionBuilder.table;
        String selection = selectionBuilder.selection.toString();
        paramArrayOfString2 = selectionBuilder.getSelectionArgs();
        if (sQLiteDatabase == null) {
            cursor = sQLiteDatabase.query(false, paramString1, paramArrayOfString1, selection, paramArrayOfString2, null, null, paramString2, null);
        } else {
            cursor = SQLiteInstrumentation.query(sQLiteDatabase, false, paramString1, paramArrayOfString1, selection, paramArrayOfString2, null, null, paramString2, null);
        }
        Context context = getContext();
        // Registering the request URI on the cursor lets it see the notifications the write
        // methods send.
        if (context != null)
            cursor.setNotificationUri(context.getContentResolver(), paramUri);
        return cursor;
    }

    @Override
    public final int update(Uri paramUri, ContentValues paramContentValues, String paramString, String[] paramArrayOfString) {
        getType(paramUri);
        SQLiteDatabase sQLiteDatabase = this.dbHelper.getWritableDatabase();
        SelectionBuilder selectionBuilder = buildSelection(paramUri);
        selectionBuilder.where(paramString, paramArrayOfString);
        paramString = selectionBuilder.table;
        if (paramString == null)
            throw new IllegalStateException("Table not specified");

        String selection = selectionBuilder.selection.toString();
        paramArrayOfString = selectionBuilder.getSelectionArgs();
        int returnVal;
        if (sQLiteDatabase == null)
            returnVal = sQLiteDatabase.update(paramString, paramContentValues, selection, paramArrayOfString);
        else
            returnVal = SQLiteInstrumentation.update(sQLiteDatabase, paramString, paramContentValues, selection, paramArrayOfString);
        notifyChange2(paramUri);
        return returnVal;
    }

    /**
     * Accumulates one table, AND-joined clauses and their arguments in order; as an inner class it
     * is created by buildSelection, which sets every field.
     */
    @Instrumented
    public final class SelectionBuilder {
        public HashMap projectionMap;

        public StringBuilder selection;

        public ArrayList<String> selectionArgs;

        public String table;

        public final String[] getSelectionArgs() {
            // Copies the collected arguments in the order their clauses were added.
            return (String[]) this.selectionArgs.toArray(new String[this.selectionArgs.size()]);
        }

        /**
         * An empty selection is a no-op unless arguments are given, which throws
         * IllegalArgumentException; each clause is wrapped in parentheses so an OR inside it
         * cannot leak across the AND.
         */
        public final void where(String selection, String... selectionArgs) {
            if (TextUtils.isEmpty(selection)) {
                if (selectionArgs != null && selectionArgs.length > 0)
                    throw new IllegalArgumentException("Valid selection required when including arguments=");

            } else {
                if (this.selection.length() > 0)
                    this.selection.append(" AND ");

                this.selection.append("(").append(selection).append(")");
                if (selectionArgs != null)
                    Collections.addAll(this.selectionArgs, selectionArgs);
            }
        }

        @Override
        public final String toString() {
            return "SelectionBuilder[table=" + this.table + ", selection=" + this.selection.toString() + ", selectionArgs=" + Arrays.toString(getSelectionArgs()) + "projectionMap = " + this.projectionMap + " ]";
        }
    }
}
