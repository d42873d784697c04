/*
 * Keeps a prebuilt SQLite database from the app assets available as a file in the app's databases
 * directory. Construction copies the asset only when that file is missing, then opens the helper
 * so its version check runs. onUpgrade only raises a flag, and updateDataBase must be called later
 * to delete and recopy the file. openDataBase opens a separate handle, which close shuts along
 * with the helper's own.
 */
package com.gmail.disanapa.eb1_100

import android.content.Context
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class DatabaseHelper(private val mContext: Context) :
    SQLiteOpenHelper(mContext, DB_NAME, null, DB_VERSION) {

    private var mDataBase: SQLiteDatabase? = null
    /**
     * Set by onUpgrade and cleared by updateDataBase once the file has been copied again.
     */
    private var mNeedUpdate = false

    init {
        // Must be set before copyDataBase, which builds every path from it. It lives in the
        // companion, so all instances share it and each construction rewrites it.
        DB_PATH = mContext.applicationInfo.dataDir + "/databases/"
        copyDataBase()
        // Opening makes SQLiteOpenHelper compare the file's version with DB_VERSION, which can
        // call onUpgrade.
        this.readableDatabase
    }

    @Throws(IOException::class)
    fun updateDataBase() {
        if (mNeedUpdate) {
            val dbFile = File(DB_PATH + DB_NAME)
            if (dbFile.exists()) dbFile.delete()
            copyDataBase()
            mNeedUpdate = false
        }
    }

    private fun checkDataBase():Boolean {
        val dbFile = File(DB_PATH + DB_NAME)
        return dbFile.exists()
    }

    private fun copyDataBase() {
        if (!checkDataBase()) {
            // Opening the helper creates an empty database file and its directory, so the stream
            // below has somewhere to write. The helper is closed before the file is overwritten.
            this.readableDatabase
            this.close()
            try {
                copyDBFile()
            } catch (mIOException: IOException) {
                // The checked IOException becomes an unchecked Error, so a failed copy aborts
                // construction.
                throw Error("ErrorCopyingDataBase")
            }
        }
    }

    @Throws(IOException::class)
    private fun copyDBFile() {
        val mInput = mContext.assets.open(DB_NAME)
        val mOutput = FileOutputStream(DB_PATH + DB_NAME)
        val mBuffer = ByteArray(1024)
        var mLength: Int
        // read returns -1 at the end of the stream, which stops the loop. Only the bytes actually
        // read are written.
        while (mInput.read(mBuffer).also { mLength = it } > 0) mOutput.write(mBuffer, 0, mLength)
        mOutput.flush()
        mOutput.close()
        mInput.close()
    }

    @Throws(SQLException::class)
    fun openDataBase(): Boolean {
        mDataBase = SQLiteDatabase.openDatabase(DB_PATH + DB_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY)
        return mDataBase != null
    }

    @Synchronized
    override fun close() {
        if (mDataBase != null) mDataBase!!.close()
        super.close()
    }

    override fun onCreate(db: SQLiteDatabase) {}
    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        // Only a version increase sets the flag. The copy itself waits for updateDataBase.
        if (newVersion > oldVersion) mNeedUpdate = true
    }

    companion object {
        private var DB_PATH = ""
        private const val DB_NAME = "eb100.5.sqlite"
        private const val DB_VERSION = 1
    }
}
