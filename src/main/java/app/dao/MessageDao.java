/*
 * Declares the operations on MessageBean records. They are an insert that returns a long, deletion
 * by id or of everything, and updates of a record's time or content by id. The rest are nullable
 * single and list lookups, filtered by id, kind, a limit and offset, a list of ids, or a timestamp
 * with a limit and an excluded id.
 */
package app.dao;

import com.sysalor.aichat.mvvm.model.db.entity.MessageBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MessageDao {
   long insert(@NotNull MessageBean message);

   void clear();

   void deleteById(int id);

   void updateTime(int id, long time);

   @Nullable
   MessageBean findById(int id);

   @Nullable
   MessageBean getLatest();

   @Nullable
   List<MessageBean> getByKind(int kind_);

   @Nullable
   List<MessageBean> getAllOrdered();

   @Nullable
   List<MessageBean> getAll();

   @Nullable
   List<MessageBean> getPage(int kind_, int limit, int offset);

   @Nullable
   List<MessageBean> getByIds(int kind_, @NotNull List<Long> ids);

   @Nullable
   List<MessageBean> getWindow(int kind_, long centerTs, int limit, int excludeId);

   void updateContent(@NotNull String content, long id);
}
