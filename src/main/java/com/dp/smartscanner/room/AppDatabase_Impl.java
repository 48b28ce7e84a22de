/*
 * Builds and opens the SQLite schema behind the scanner's four DAOs: typed resources, scan
 * history, pages and edit history, plus two full-text tables kept in step with their content
 * tables by triggers. createOpenHelper wires a RoomOpenHelper delegate that creates, drops,
 * validates and reopens the schema, and it enables foreign keys on every open.
 * createInvalidationTracker tells observers which tables exist and which full-text table shadows
 * which content table. The DAO getters build each DAO once and share it across threads, and
 * clearAllTables empties every table in one transaction before compacting the file.
 */
package com.dp.smartscanner.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dp.smartscanner.room.dao.EditHistoryItemDao;
import com.dp.smartscanner.room.dao.EditHistoryItemDao_Impl;
import com.dp.smartscanner.room.dao.PageDao;
import com.dp.smartscanner.room.dao.PageDao_Impl;
import com.dp.smartscanner.room.dao.ScanHistoryDao;
import com.dp.smartscanner.room.dao.ScanHistoryDao_Impl;
import com.dp.smartscanner.room.dao.TypedResourceDao;
import com.dp.smartscanner.room.dao.TypedResourceDao_Impl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class: it holds the schema as SQL text and as the matching TableInfo and
 * FtsTableInfo descriptions. The two must be changed together, or onValidateSchema rejects the
 * databases that createAllTables produces.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Lazily built DAO cache, filled by pageDao(). It is volatile so that the unlocked null check in
  // the getter sees a fully constructed instance published by another thread.
  public volatile PageDao_Impl _pageDao;

  // Lazily built cache for scanHistoryDao(), read without a lock and written under the lock on
  // this.
  public volatile ScanHistoryDao_Impl _scanHistoryDao;

  // Lazily built cache for typedResourceDao(), following the same double-checked pattern as the
  // other DAO fields.
  public volatile TypedResourceDao_Impl _typedResourceDao;

  // Lazily built cache for editHistoryDao(), following the same double-checked pattern as the
  // other DAO fields.
  public volatile EditHistoryItemDao_Impl _editHistoryDao;

  // Called once when the database is built. It returns the helper that runs the delegate's create,
  // migrate, validate and open steps against the file named in config.
  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version is 1. The first string passed after the delegate equals the value that
    // createAllTables writes into room_master_table, and RoomOpenHelper checks that stored value
    // against it on open.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Every other table points at typed_resources through foreign keys. Its id is INTEGER
        // PRIMARY KEY AUTOINCREMENT, so inserting a null id lets SQLite assign the next rowid, and
        // that rowid is also the docid used by typed_resources_fts.
        db.execSQL("CREATE TABLE IF NOT EXISTS `typed_resources` (`uri` TEXT NOT NULL, `resourceType` INTEGER NOT NULL, `imageMimeType` INTEGER NOT NULL, `maskType` INTEGER NOT NULL, `pageCount` INTEGER, `pageIndex` INTEGER, `textContent` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // A row is keyed by the pair (pageId, handledResourceId), so one page can hold one entry
        // per handled resource. Deleting the page, or the source or handled resource, deletes the
        // row. Deleting the manual-edit resource only nulls manualEditResourceId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `edit_history` (`pageId` INTEGER NOT NULL, `fromResourceId` INTEGER NOT NULL, `handledResourceId` INTEGER NOT NULL, `operation` INTEGER NOT NULL, `index` INTEGER NOT NULL, `time` INTEGER NOT NULL, `manualEditResourceId` INTEGER, PRIMARY KEY(`pageId`, `handledResourceId`), FOREIGN KEY(`fromResourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`handledResourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`manualEditResourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`pageId`) REFERENCES `page_table`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The two indexes cover the foreign-key columns used for lookups and cascades;
        // onValidateSchema expects them as non-unique and ascending.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_edit_history_handledResourceId` ON `edit_history` (`handledResourceId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_edit_history_pageId` ON `edit_history` (`pageId`)");
        // Each page belongs to one scan_history row and one original resource, and it is removed
        // when either of them is deleted. The index column is a backquoted identifier because
        // INDEX is an SQL keyword.
        db.execSQL("CREATE TABLE IF NOT EXISTS `page_table` (`originalResourceId` INTEGER NOT NULL, `editType` INTEGER NOT NULL, `index` INTEGER NOT NULL, `scanHistoryId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`originalResourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`scanHistoryId`) REFERENCES `scan_history`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_page_table_id` ON `page_table` (`id`)");
        // Three nullable resource references (resourceId, handledResourceId, resourceFromNetwork)
        // all use ON DELETE SET NULL. Removing a resource therefore keeps the history entry and
        // only clears the link.
        db.execSQL("CREATE TABLE IF NOT EXISTS `scan_history` (`type` INTEGER NOT NULL, `editeType` INTEGER, `resourceId` INTEGER, `time` INTEGER NOT NULL, `handledResourceId` INTEGER, `name` TEXT, `isNew` INTEGER NOT NULL, `resourceFromNetwork` INTEGER, `detectCategory` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`resourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`handledResourceId`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL , FOREIGN KEY(`resourceFromNetwork`) REFERENCES `typed_resources`(`id`) ON UPDATE NO ACTION ON DELETE SET NULL )");
        // External-content FTS4 table: it indexes only name and reads the text from scan_history.
        // The four triggers that follow are what keep the index current.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `scan_history_fts` USING FTS4(`name` TEXT, content=`scan_history`)");
        // An UPDATE is mirrored as a delete of the old docid before the change and an insert of
        // the new row after it. For example, renaming row 5 removes docid 5 and then re-adds docid
        // 5 with the new name.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_BEFORE_UPDATE BEFORE UPDATE ON `scan_history` BEGIN DELETE FROM `scan_history_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_BEFORE_DELETE BEFORE DELETE ON `scan_history` BEGIN DELETE FROM `scan_history_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_AFTER_UPDATE AFTER UPDATE ON `scan_history` BEGIN INSERT INTO `scan_history_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_AFTER_INSERT AFTER INSERT ON `scan_history` BEGIN INSERT INTO `scan_history_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        // Same external-content arrangement for typed_resources, indexing only textContent, with
        // docid equal to the resource id.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `typed_resources_fts` USING FTS4(`textContent` TEXT, content=`typed_resources`)");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_BEFORE_UPDATE BEFORE UPDATE ON `typed_resources` BEGIN DELETE FROM `typed_resources_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_BEFORE_DELETE BEFORE DELETE ON `typed_resources` BEGIN DELETE FROM `typed_resources_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_AFTER_UPDATE AFTER UPDATE ON `typed_resources` BEGIN INSERT INTO `typed_resources_fts`(`docid`, `textContent`) VALUES (NEW.`rowid`, NEW.`textContent`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_AFTER_INSERT AFTER INSERT ON `typed_resources` BEGIN INSERT INTO `typed_resources_fts`(`docid`, `textContent`) VALUES (NEW.`rowid`, NEW.`textContent`); END");
        // room_master_table holds a single row with id 42 whose identity_hash is read back when
        // the database is opened again. INSERT OR REPLACE keeps it at exactly one row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1d247ff1d4435587fba5e1257a446e7a')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs on destructive migration. It drops all six tables, the FTS tables included, and
        // then tells each registered callback through onDestructiveMigration.
        db.execSQL("DROP TABLE IF EXISTS `typed_resources`");
        db.execSQL("DROP TABLE IF EXISTS `edit_history`");
        db.execSQL("DROP TABLE IF EXISTS `page_table`");
        db.execSQL("DROP TABLE IF EXISTS `scan_history`");
        db.execSQL("DROP TABLE IF EXISTS `scan_history_fts`");
        db.execSQL("DROP TABLE IF EXISTS `typed_resources_fts`");
        // mCallbacks is copied to a local and null-checked, because it is null when no callbacks
        // were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Table creation happens in createAllTables; this hook only forwards the newly created
      // database to registered callbacks.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set before the tracker is initialised and before user callbacks run,
        // because both may issue queries through this instance.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so that observers hear about writes
        // to the tables listed in createInvalidationTracker.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes the room_fts_content_sync_ triggers before migrations run, so that migration SQL
      // that rewrites scan_history or typed_resources does not fire them.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // These statements must stay word for word the same as the trigger statements in
      // createAllTables, or migrated databases and freshly created ones would keep their FTS
      // tables in step differently.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Recreate the FTS content sync triggers dropped in onPreMigrate
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_BEFORE_UPDATE BEFORE UPDATE ON `scan_history` BEGIN DELETE FROM `scan_history_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_BEFORE_DELETE BEFORE DELETE ON `scan_history` BEGIN DELETE FROM `scan_history_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_AFTER_UPDATE AFTER UPDATE ON `scan_history` BEGIN INSERT INTO `scan_history_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_scan_history_fts_AFTER_INSERT AFTER INSERT ON `scan_history` BEGIN INSERT INTO `scan_history_fts`(`docid`, `name`) VALUES (NEW.`rowid`, NEW.`name`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_BEFORE_UPDATE BEFORE UPDATE ON `typed_resources` BEGIN DELETE FROM `typed_resources_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_BEFORE_DELETE BEFORE DELETE ON `typed_resources` BEGIN DELETE FROM `typed_resources_fts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_AFTER_UPDATE AFTER UPDATE ON `typed_resources` BEGIN INSERT INTO `typed_resources_fts`(`docid`, `textContent`) VALUES (NEW.`rowid`, NEW.`textContent`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_typed_resources_fts_AFTER_INSERT AFTER INSERT ON `typed_resources` BEGIN INSERT INTO `typed_resources_fts`(`docid`, `textContent`) VALUES (NEW.`rowid`, NEW.`textContent`); END");
      }

      // Checks the six tables in turn (typed_resources, edit_history, page_table, scan_history,
      // then the two FTS tables) and returns the first mismatch. The result is valid only if all
      // six match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Column arguments are name, type affinity, notNull, primary-key position (0 means not in
        // the key) and default value. id has notNull false and position 1 because the DDL declares
        // it INTEGER PRIMARY KEY without NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsTypedResources = new HashMap<String, TableInfo.Column>(8);
        _columnsTypedResources.put("uri", new TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("resourceType", new TableInfo.Column("resourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("imageMimeType", new TableInfo.Column("imageMimeType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("maskType", new TableInfo.Column("maskType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("pageCount", new TableInfo.Column("pageCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("pageIndex", new TableInfo.Column("pageIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("textContent", new TableInfo.Column("textContent", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTypedResources.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty: typed_resources is referenced by other tables but declares no
        // foreign keys or indexes of its own.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTypedResources = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTypedResources = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTypedResources = new TableInfo("typed_resources", _columnsTypedResources, _foreignKeysTypedResources, _indicesTypedResources);
        final TableInfo _existingTypedResources = TableInfo.read(db, "typed_resources");
        if (!_infoTypedResources.equals(_existingTypedResources)) {
          // The failure message names the table and its entity class and prints both the expected
          // and the found structure, which is the quickest way to see which part of the schema
          // drifted.
          return new RoomOpenHelper.ValidationResult(false, "typed_resources(com.dp.smartscanner.room.entitys.TypedResourceEntity).\n"
                  + " Expected:\n" + _infoTypedResources + "\n"
                  + " Found:\n" + _existingTypedResources);
        }
        final HashMap<String, TableInfo.Column> _columnsEditHistory = new HashMap<String, TableInfo.Column>(7);
        // Positions 1 for pageId and 2 for handledResourceId reproduce PRIMARY KEY(pageId,
        // handledResourceId); swapping them would not match the live table.
        _columnsEditHistory.put("pageId", new TableInfo.Column("pageId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("fromResourceId", new TableInfo.Column("fromResourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("handledResourceId", new TableInfo.Column("handledResourceId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("operation", new TableInfo.Column("operation", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEditHistory.put("manualEditResourceId", new TableInfo.Column("manualEditResourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEditHistory = new HashSet<TableInfo.ForeignKey>(4);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, local
        // columns and referenced columns. Each entry must mirror a FOREIGN KEY clause in the
        // edit_history DDL.
        _foreignKeysEditHistory.add(new TableInfo.ForeignKey("typed_resources", "CASCADE", "NO ACTION", Arrays.asList("fromResourceId"), Arrays.asList("id")));
        _foreignKeysEditHistory.add(new TableInfo.ForeignKey("typed_resources", "CASCADE", "NO ACTION", Arrays.asList("handledResourceId"), Arrays.asList("id")));
        _foreignKeysEditHistory.add(new TableInfo.ForeignKey("typed_resources", "SET NULL", "NO ACTION", Arrays.asList("manualEditResourceId"), Arrays.asList("id")));
        _foreignKeysEditHistory.add(new TableInfo.ForeignKey("page_table", "CASCADE", "NO ACTION", Arrays.asList("pageId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesEditHistory = new HashSet<TableInfo.Index>(2);
        // Both indexes are non-unique with ascending order, as CREATE INDEX without UNIQUE or DESC
        // produces.
        _indicesEditHistory.add(new TableInfo.Index("index_edit_history_handledResourceId", false, Arrays.asList("handledResourceId"), Arrays.asList("ASC")));
        _indicesEditHistory.add(new TableInfo.Index("index_edit_history_pageId", false, Arrays.asList("pageId"), Arrays.asList("ASC")));
        final TableInfo _infoEditHistory = new TableInfo("edit_history", _columnsEditHistory, _foreignKeysEditHistory, _indicesEditHistory);
        final TableInfo _existingEditHistory = TableInfo.read(db, "edit_history");
        if (!_infoEditHistory.equals(_existingEditHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "edit_history(com.dp.smartscanner.room.entitys.EditHistoryItemEntity).\n"
                  + " Expected:\n" + _infoEditHistory + "\n"
                  + " Found:\n" + _existingEditHistory);
        }
        // Five page_table columns, with id as the sole primary-key column at position 1.
        final HashMap<String, TableInfo.Column> _columnsPageTable = new HashMap<String, TableInfo.Column>(5);
        _columnsPageTable.put("originalResourceId", new TableInfo.Column("originalResourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageTable.put("editType", new TableInfo.Column("editType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageTable.put("index", new TableInfo.Column("index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageTable.put("scanHistoryId", new TableInfo.Column("scanHistoryId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPageTable.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPageTable = new HashSet<TableInfo.ForeignKey>(2);
        // Cascading deletes from typed_resources and from scan_history both reach page_table.
        // Deleting a history entry removes its pages, and through pageId those pages' edit_history
        // rows as well.
        _foreignKeysPageTable.add(new TableInfo.ForeignKey("typed_resources", "CASCADE", "NO ACTION", Arrays.asList("originalResourceId"), Arrays.asList("id")));
        _foreignKeysPageTable.add(new TableInfo.ForeignKey("scan_history", "CASCADE", "NO ACTION", Arrays.asList("scanHistoryId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPageTable = new HashSet<TableInfo.Index>(1);
        // Expected to match the index_page_table_id created in createAllTables exactly.
        _indicesPageTable.add(new TableInfo.Index("index_page_table_id", false, Arrays.asList("id"), Arrays.asList("ASC")));
        final TableInfo _infoPageTable = new TableInfo("page_table", _columnsPageTable, _foreignKeysPageTable, _indicesPageTable);
        final TableInfo _existingPageTable = TableInfo.read(db, "page_table");
        if (!_infoPageTable.equals(_existingPageTable)) {
          return new RoomOpenHelper.ValidationResult(false, "page_table(com.dp.smartscanner.room.entitys.PageEntity).\n"
                  + " Expected:\n" + _infoPageTable + "\n"
                  + " Found:\n" + _existingPageTable);
        }
        // Ten scan_history columns. type, time and isNew are NOT NULL; the remaining columns other
        // than id are nullable.
        final HashMap<String, TableInfo.Column> _columnsScanHistory = new HashMap<String, TableInfo.Column>(10);
        _columnsScanHistory.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("editeType", new TableInfo.Column("editeType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("resourceId", new TableInfo.Column("resourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("handledResourceId", new TableInfo.Column("handledResourceId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("resourceFromNetwork", new TableInfo.Column("resourceFromNetwork", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("detectCategory", new TableInfo.Column("detectCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsScanHistory.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysScanHistory = new HashSet<TableInfo.ForeignKey>(3);
        // All three references use SET NULL on delete, matching the scan_history DDL; none of them
        // cascades.
        _foreignKeysScanHistory.add(new TableInfo.ForeignKey("typed_resources", "SET NULL", "NO ACTION", Arrays.asList("resourceId"), Arrays.asList("id")));
        _foreignKeysScanHistory.add(new TableInfo.ForeignKey("typed_resources", "SET NULL", "NO ACTION", Arrays.asList("handledResourceId"), Arrays.asList("id")));
        _foreignKeysScanHistory.add(new TableInfo.ForeignKey("typed_resources", "SET NULL", "NO ACTION", Arrays.asList("resourceFromNetwork"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesScanHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoScanHistory = new TableInfo("scan_history", _columnsScanHistory, _foreignKeysScanHistory, _indicesScanHistory);
        final TableInfo _existingScanHistory = TableInfo.read(db, "scan_history");
        if (!_infoScanHistory.equals(_existingScanHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_history(com.dp.smartscanner.room.entitys.ScanHistoryEntity).\n"
                  + " Expected:\n" + _infoScanHistory + "\n"
                  + " Found:\n" + _existingScanHistory);
        }
        // FTS tables are compared by their column set and by the CREATE VIRTUAL TABLE text, from
        // which FtsTableInfo also takes the content option. That text must equal the statement
        // used in createAllTables.
        final HashSet<String> _columnsScanHistoryFts = new HashSet<String>(1);
        _columnsScanHistoryFts.add("name");
        final FtsTableInfo _infoScanHistoryFts = new FtsTableInfo("scan_history_fts", _columnsScanHistoryFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `scan_history_fts` USING FTS4(`name` TEXT, content=`scan_history`)");
        final FtsTableInfo _existingScanHistoryFts = FtsTableInfo.read(db, "scan_history_fts");
        if (!_infoScanHistoryFts.equals(_existingScanHistoryFts)) {
          return new RoomOpenHelper.ValidationResult(false, "scan_history_fts(com.dp.smartscanner.room.entitys.ScanHistoryFtsEntity).\n"
                  + " Expected:\n" + _infoScanHistoryFts + "\n"
                  + " Found:\n" + _existingScanHistoryFts);
        }
        final HashSet<String> _columnsTypedResourcesFts = new HashSet<String>(1);
        _columnsTypedResourcesFts.add("textContent");
        // Expected description of typed_resources_fts: one column, textContent, with
        // typed_resources as its content table.
        final FtsTableInfo _infoTypedResourcesFts = new FtsTableInfo("typed_resources_fts", _columnsTypedResourcesFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `typed_resources_fts` USING FTS4(`textContent` TEXT, content=`typed_resources`)");
        final FtsTableInfo _existingTypedResourcesFts = FtsTableInfo.read(db, "typed_resources_fts");
        if (!_infoTypedResourcesFts.equals(_existingTypedResourcesFts)) {
          return new RoomOpenHelper.ValidationResult(false, "typed_resources_fts(com.dp.smartscanner.room.entitys.TypedResourceFtsEntity).\n"
                  + " Expected:\n" + _infoTypedResourcesFts + "\n"
                  + " Found:\n" + _existingTypedResourcesFts);
        }
        // Reached only when all four regular tables and both FTS tables match the expected
        // structure.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1d247ff1d4435587fba5e1257a446e7a", "fd7cd849536cc4c7fc8727c0543e8046");
    // The helper is built from the caller's context and database name, with the RoomOpenHelper
    // above as its callback, and created by whichever factory the configuration supplies.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    // Maps each FTS table to its content table, so that an observer of scan_history_fts or
    // typed_resources_fts is also notified when the underlying table changes.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(2);
    _shadowTablesMap.put("scan_history_fts", "scan_history");
    _shadowTablesMap.put("typed_resources_fts", "typed_resources");
    // Empty because the schema declares no views.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All six tables are registered by name. A table left out here would never trigger
    // invalidation for observers.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "typed_resources","edit_history","page_table","scan_history","scan_history_fts","typed_resources_fts");
  }

  @Override
  public final void clearAllTables() {
    // Throws if called on the main thread, since deleting every row and vacuuming can block for a
    // long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes share one transaction; if any statement throws, setTransactionSuccessful is
      // skipped and endTransaction rolls everything back.
      super.beginTransaction();
      // Postpones foreign-key checks until commit, so that the deletes can run in any order.
      // CASCADE and SET NULL actions still fire as each parent table is emptied.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `typed_resources`");
      _db.execSQL("DELETE FROM `edit_history`");
      _db.execSQL("DELETE FROM `page_table`");
      _db.execSQL("DELETE FROM `scan_history`");
      // FTS tables are listed as well, so the full-text indexes end up empty along with their
      // content tables.
      _db.execSQL("DELETE FROM `scan_history_fts`");
      _db.execSQL("DELETE FROM `typed_resources_fts`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete fails, so the transaction is always closed before the checkpoint.
      super.endTransaction();
      // A full WAL checkpoint writes pending pages back into the main file so that the following
      // VACUUM can reclaim them. The cursor is closed at once because only the side effect is
      // needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. If clearAllTables was called within an outer
      // transaction, endTransaction leaves it open and the vacuum is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Each of the four DAOs is registered with an empty list, meaning none of them needs a type
    // converter.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PageDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(ScanHistoryDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(TypedResourceDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(EditHistoryItemDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required; a new empty set is returned on each call.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so only migrations supplied through the builder can move
    // the schema between versions.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: the unlocked read serves the common case, and the second check under
  // the lock stops two threads from each building a PageDao_Impl.
  @Override
  public final PageDao pageDao() {
    if (_pageDao != null) {
      return _pageDao;
    } else {
      // Locks on this, shared with the other DAO getters, so first-time construction of any DAO is
      // serialised.
      synchronized(this) {
        if(_pageDao == null) {
          _pageDao = new PageDao_Impl(this);
        }
        return _pageDao;
      }
    }
  }

  // Same double-checked creation as pageDao; the ScanHistoryDao_Impl is built at most once and
  // then returned to every caller.
  @Override
  public final ScanHistoryDao scanHistoryDao() {
    if (_scanHistoryDao != null) {
      return _scanHistoryDao;
    } else {
      synchronized(this) {
        if(_scanHistoryDao == null) {
          _scanHistoryDao = new ScanHistoryDao_Impl(this);
        }
        return _scanHistoryDao;
      }
    }
  }

  // Same double-checked creation; every caller receives the single shared TypedResourceDao_Impl.
  @Override
  public final TypedResourceDao typedResourceDao() {
    if (_typedResourceDao != null) {
      return _typedResourceDao;
    } else {
      synchronized(this) {
        if(_typedResourceDao == null) {
          _typedResourceDao = new TypedResourceDao_Impl(this);
        }
        return _typedResourceDao;
      }
    }
  }

  // Same double-checked creation; the edit-history DAO is built on first request and cached in
  // _editHistoryDao.
  @Override
  public final EditHistoryItemDao editHistoryDao() {
    if (_editHistoryDao != null) {
      return _editHistoryDao;
    } else {
      synchronized(this) {
        if(_editHistoryDao == null) {
          _editHistoryDao = new EditHistoryItemDao_Impl(this);
        }
        return _editHistoryDao;
      }
    }
  }
}
