/*
 * Records, counts and deletes daily sign-ins of goals in the greenDAO database reached through
 * App's DaoSession. The day checks query SignedData rows whose ParentId is the goal id and whose
 * SignedTime lies between the start and end of the timestamp's day. signGoal runs the limit check
 * first. It then inserts a SignedData row, adds a SignedDay row if that day has none, and sends
 * signGoalAction as a local broadcast. deleteGoal removes the goal and its SignedData rows and
 * sends deleteGoalAction, so receivers such as TimeChangeReceiver reload.
 */
package app.signing.goal;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import common.utils.DateUtils;
import app.base.App;
import app.goal.GoalActions;
import app.util.DateFormatUtils;
import com.module.library.data.Goal;
import com.module.library.data.SignedData;
import com.module.library.data.SignedDay;
import com.module.library.db.greendao.gen.DaoSession;
import com.module.library.db.greendao.gen.SignedDataDao;
import com.module.library.db.greendao.gen.SignedDayDao;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.JvmStatic;

import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GoalSigner {
  /**
   * signGoal is synchronized on the object it is called on, so sign-ins made through this shared
   * instance run one at a time and two cannot both pass the limit check.
   */
  public static final GoalSigner INSTANCE = new GoalSigner();

  /**
   * Whether the goal has already been signed as often as allowed on the day of the timestamp.
   */
  @JvmStatic
  public static final boolean isSignLimitReached(@NotNull Goal goal, long timestamp) {
    long timestart = DateUtils.getDayStart(Calendar.getInstance(), timestamp);
    long timeend = DateUtils.getDayEnd(Calendar.getInstance(), timestamp);
    DaoSession daoSession = App.getInstance().getDaoSession();
    QueryBuilder queryBuilder = daoSession.getSignedDataDao().queryBuilder();
    // ge and le make both day bounds inclusive.
    queryBuilder.where(SignedDataDao.Properties.ParentId.eq(goal.getId()),
        SignedDataDao.Properties.SignedTime.ge(timestart),
        SignedDataDao.Properties.SignedTime.le(timeend));
    List subList = queryBuilder.build().list();
    // Reaching the allowed count already counts as the limit: with signTimes 2 and two records
    // that day the result is true and signGoal refuses a third; unlike countSignsInPeriod, a
    // timestamp of 0 is not replaced by now here.
    return subList.size() >= goal.getSignTimes();
  }
  /**
   * Number of sign records of the goal on the day of the timestamp; a timestamp of 0 means now.
   */
  @JvmStatic
  public static final int countSignsInPeriod(@NotNull Goal goal, long timestamp) {
    if (timestamp == 0L) {
      timestamp = System.currentTimeMillis();
    }

    long timestart = DateUtils.getDayStart(Calendar.getInstance(), timestamp);
    long timeend = DateUtils.getDayEnd(Calendar.getInstance(), timestamp);
    DaoSession daoSession = App.getInstance().getDaoSession();
    QueryBuilder queryBuilder = daoSession.getSignedDataDao().queryBuilder();
    queryBuilder.where(SignedDataDao.Properties.ParentId.eq(goal.getId()),
        SignedDataDao.Properties.SignedTime.ge(timestart),
        SignedDataDao.Properties.SignedTime.le(timeend));
    List subList = queryBuilder.build().list();
    return subList.size();
  }

  public final synchronized boolean signGoal(@Nullable Goal goal, long timestamp) {
    // A null goal or a full day returns false with nothing written or broadcast.
    if (goal == null || isSignLimitReached(goal, timestamp)) {
      return false;
    }

    SignedData signedData = new SignedData();
    Long id = goal.getId();
    signedData.setParentId(id);
    signedData.setType(goal.getType());
    signedData.setName(goal.getSignName());
    // The record is stored on the day of the timestamp, at the current time when that day is today.
    String signedDay = DateFormatUtils.formatDay(timestamp);
    long now = System.currentTimeMillis();
    signedData.setSignedTime(signedDay.equals(DateFormatUtils.formatDay(now)) ? now : timestamp);
    DaoSession daoSession = App.getInstance().getDaoSession();
    daoSession.getSignedDataDao().insert(signedData);

    QueryBuilder queryBuilder = daoSession.getSignedDayDao().queryBuilder();
    queryBuilder.where(SignedDayDao.Properties.SigneddDay.eq(signedDay));
    // SignedDay keeps one row per day string, written only when none exists for signedDay yet.
    if (queryBuilder.build().list().size() < 1) {
      daoSession.getSignedDayDao().insertOrReplace(new SignedDay(signedDay));
    }

    LocalBroadcastManager bm = LocalBroadcastManager.getInstance(App.getInstance());
    // Sent only after both writes, so receivers that reload see the new record.
    bm.sendBroadcast(new Intent(GoalActions.signGoalAction));

    return true;
  }

  public final void deleteGoal(@Nullable Goal goal) {
    if (goal != null) {
      DaoSession daoSession = App.getInstance().getDaoSession();
      daoSession.getGoalDao().delete(goal);

      QueryBuilder queryBuilder = daoSession.getSignedDataDao().queryBuilder();
      queryBuilder.where(SignedDataDao.Properties.ParentId.eq(goal.getId()));
      DeleteQuery deleteQuery = queryBuilder.buildDelete();
      // Deletes the rows in one statement; SignedData objects already loaded into the session are
      // not detached and can still come back from its cache.
      deleteQuery.executeDeleteWithoutDetachingEntities();

      LocalBroadcastManager bm = LocalBroadcastManager.getInstance(App.getInstance());

      Intent intent = new Intent(GoalActions.deleteGoalAction);
      Long id = goal.getId();
      // longValue unboxes the id, so the goal must have a non-null id here.
      bm.sendBroadcast(intent.putExtra("goal_id", id.longValue()));
    }
  }
}
