/*
 * Holds one process-wide Room database for the app, named "accounts.db", and exposes its record
 * DAO. getInstance builds it on first use under a class lock and returns the same instance
 * afterwards.
 */
package com.ralterix.bc.accounts.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ralterix.bc.accounts.db.dao.RecordDao;

/**
 * The app's database; Room builds it from AccountsDataBase_Impl.
 */
public abstract class AccountsDataBase extends RoomDatabase {
    private static AccountsDataBase instance;

    public static AccountsDataBase getInstance(Context context) {
        // The lock keeps two threads from each building a database on their first call.
        synchronized (AccountsDataBase.class) {
            if (instance == null) {
                // The application context is used so the database does not keep a caller's
                // activity alive.
                instance = Room.databaseBuilder(context.getApplicationContext(),
                        AccountsDataBase.class, "accounts.db").build();
            }
            return instance;
        }
    }

    public abstract RecordDao getRecordDao();
}
