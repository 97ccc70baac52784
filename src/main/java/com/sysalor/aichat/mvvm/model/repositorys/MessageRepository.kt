/*
 * Wraps the message DAO from the app database so that each read, insert, update and delete runs on
 * the IO dispatcher while the calling coroutine suspends until it finishes. One shared repository
 * is built lazily on the first use of instance or getInstance(). Building it opens the DAO through
 * the application instance, so the application must exist before then. DAO results are handed back
 * unchanged, except that the time-limited page is reversed.
 */
package com.sysalor.aichat.mvvm.model.repositorys

import com.sysalor.aichat.application.App
import com.sysalor.aichat.mvvm.model.db.AppDatabase
import com.sysalor.aichat.mvvm.model.db.entity.MessageBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.AppLogger

class MessageRepository {

    companion object{
        /**
         * Without this name, the property's JVM getter would be getInstance(), which would clash
         * with the explicit getInstance() below; Java callers see instance() instead.
         */
        @get:JvmName("instance")
        val instance by lazy {
            MessageRepository()
        }

        fun getInstance(): MessageRepository = instance

    }

    /**
     * Fetched once when a repository is constructed, then shared by every method of that
     * repository.
     */
    private val messageDao = AppDatabase.getDatabase(App.instance).messageDao()

    suspend fun deleteSingleMsg(id:Int){
        withContext(Dispatchers.IO){
            messageDao.deleteById(id)
        }
    }

    suspend fun insertData(message: MessageBean): Long {
        return withContext(Dispatchers.IO) {
            messageDao.insert(message)
        }

    }

    /**
     * 查询指定专家的全部消息
     */
    suspend fun queryAllMsgFromExpertId(expertId: Int) :List<MessageBean>?{
       return withContext(Dispatchers.IO) {
           messageDao.getByKind(expertId)
       }
    }

    /**
     * 查询所有等待中的消息
     */
    suspend fun queryAllMsgFromWaiting(): List<MessageBean>? {
        return withContext(Dispatchers.IO) {
            messageDao.getAllOrdered()
        }
    }

    /**
     * 查询专家中的消息【分页(0从第一页开始)】
     */
    suspend fun queryMsgFromExpertId(expertId: Int, nPageSize: Int) = withContext(Dispatchers.IO) {
        // nPageNo is never changed, so the offset is always 0 and this overload only ever returns
        // the first nPageSize rows, for example rows 1–20 for a size of 20.
        var nPageNo = 0
        messageDao.getPage(expertId,nPageSize, nPageNo * nPageSize)
    }

    /**
     * 查询专家中限定时间之前的消息【分页(0从第一页开始)】
     */
    suspend fun queryMsgFromExpertId(expertId: Int,limitTime:Long, nPageSize: Int, nPageNo: Int) :List<MessageBean>? {
        return withContext(Dispatchers.IO) {
            // Offset is nPageSize * nPageNo with pages counted from 0, e.g. size 20, page 2 skips
            // 40 rows. The result stays null when the DAO returns null. The DAO gives the page
            // newest first; it is handed on oldest first, the order the chat list shows.
            messageDao.getWindow(expertId,limitTime,nPageSize, nPageSize*nPageNo)?.reversed()
        }

    }

    /**
     * 用id列表查询消息
     */
    suspend fun queryMsgFromIds(expertId: Int,msgIds: List<Long?>): List<MessageBean>? {
        return withContext(Dispatchers.IO) {
            messageDao.getByIds(expertId,msgIds)
        }
    }

    suspend fun querySingleMsgFromExpertId(id: Int): MessageBean?{
        // Returns null whenever the DAO finds no row for the id.
        return withContext(Dispatchers.IO) { messageDao.findById(id) }
    }

    suspend fun querySingleMsgFromLast(): MessageBean? {
        return withContext(Dispatchers.IO) { messageDao.getLatest() }
    }



    suspend fun updateMsgContent(msgContent: String, msgId: Long) {
        return withContext(Dispatchers.IO) {
            messageDao.updateContent(msgContent, msgId)
        }
    }

    suspend fun updateMsgStatus(msgStatus: Int, msgId: Long){
        return withContext(Dispatchers.IO) {
            messageDao.updateTime(msgStatus, msgId)
        }
    }

    /**
     * 清空老数据
     */
    suspend fun clearData() {
        withContext(Dispatchers.IO) {
            AppLogger.t("message-消息管理");AppLogger.log("清空老数据")
            messageDao.clear()
        }
    }

    /**
     * 查询全部消息
     */
    suspend fun queryAllData(): List<MessageBean>? {
        return withContext(Dispatchers.IO) {
            messageDao.getAll()
        }
    }

}
