-- db.db: traffic-law data read by app.pelnomex.LawDatabaseHelper (version 2, read only).
-- Built by: sqlite3 <out>/db.db < src/main/sql/db.sql
-- A small hand-made sample in Vietnamese. Fines are illustrative, modelled on the style of
-- Nghị định 100/2019/NĐ-CP; they are not a legal reference.
-- PRAGMA user_version stays 0.
--
-- Every query is "select *" read by position, so the column order below is part of the contract.
--   Type_ID: 1 = xe mô tô, xe gắn máy; 2 = xe ô tô.
--   The group list (NewLawActivity) shows image newlaw/m<n>.webp (type 1) or o<n>.webp (other
--   types) for the group at list position n-1, so the groups keep their insertion order.

BEGIN TRANSACTION;

DROP TABLE IF EXISTS TABLE_VIOLATION_GROUP;
CREATE TABLE TABLE_VIOLATION_GROUP (
  ID           INTEGER PRIMARY KEY,  -- 0
  Name         TEXT NOT NULL,        -- 1  "Nồng độ cồn, chất kích thích" gets the "new" badge
  Sort_Order   INTEGER,              -- 2
  Is_New       INTEGER,              -- 3
  Keywords     TEXT,                 -- 4
  Description  TEXT                  -- 5
);
INSERT INTO TABLE_VIOLATION_GROUP VALUES
(1, 'Đèn tín hiệu, biển báo, vạch kẻ đường', 1, 0, 'đèn đỏ, biển báo, vạch kẻ, điện thoại', 'Vi phạm hiệu lệnh đèn tín hiệu, biển báo hiệu, vạch kẻ đường và quy tắc chung.'),
(2, 'Tốc độ, khoảng cách', 2, 0, 'tốc độ, quá tốc độ, khoảng cách', 'Chạy quá tốc độ quy định, không giữ khoảng cách an toàn.'),
(3, 'Nồng độ cồn, chất kích thích', 3, 1, 'rượu, bia, nồng độ cồn, ma túy', 'Điều khiển xe khi có nồng độ cồn hoặc chất ma túy trong cơ thể.'),
(4, 'Mũ bảo hiểm, dây an toàn, chở người', 4, 0, 'mũ bảo hiểm, dây an toàn, chở ba', 'Không đội mũ bảo hiểm, không thắt dây an toàn, chở quá số người quy định.'),
(5, 'Giấy tờ xe, giấy phép lái xe', 5, 0, 'giấy phép lái xe, đăng ký xe, bảo hiểm', 'Không có hoặc không mang theo giấy tờ xe, giấy phép lái xe, bảo hiểm bắt buộc.'),
(6, 'Dừng xe, đỗ xe', 6, 0, 'dừng xe, đỗ xe, cấm đỗ', 'Dừng xe, đỗ xe sai quy định.');

-- Positions 0-12 are read into LawVioLation; Type_ID and Group_ID come after them.
--   4 Penalty  additional penalty ("hình thức xử phạt bổ sung"); NULL hides that section
--   5 Law_Ref  reminder ("lưu ý"); NULL hides that section
--   6 Article  other measures ("biện pháp khác"); NULL hides that section
DROP TABLE IF EXISTS TABLE_VIOLATION;
CREATE TABLE TABLE_VIOLATION (
  ID          INTEGER PRIMARY KEY,  -- 0
  Title       TEXT NOT NULL,        -- 1
  Description TEXT NOT NULL,        -- 2
  Fine        TEXT NOT NULL,        -- 3
  Penalty     TEXT,                 -- 4
  Law_Ref     TEXT,                 -- 5
  Article     TEXT,                 -- 6
  Points      INTEGER DEFAULT 0,    -- 7
  Max_Fine    INTEGER DEFAULT 0,    -- 8  upper fine in đồng
  Remark      TEXT,                 -- 9  legal basis
  Decision    TEXT,                 -- 10 decree
  Note        TEXT,                 -- 11
  Sort_Index  INTEGER DEFAULT 0,    -- 12 order inside the group
  Type_ID     INTEGER NOT NULL,     -- 13 1 = mô tô, xe gắn máy; 2 = ô tô
  Group_ID    INTEGER NOT NULL      -- 14 -> TABLE_VIOLATION_GROUP.ID
);

-- Type 1: xe mô tô, xe gắn máy
INSERT INTO TABLE_VIOLATION VALUES
(1, 'Không chấp hành hiệu lệnh của đèn tín hiệu giao thông',
 'Người điều khiển xe mô tô, xe gắn máy vượt đèn đỏ hoặc đi khi đèn vàng đã bật mà chưa qua vạch dừng.',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng',
 'Nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, 0, 1000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 1),
(2, 'Không chấp hành chỉ dẫn của biển báo hiệu, vạch kẻ đường',
 'Người điều khiển xe mô tô, xe gắn máy đi sai hướng dẫn của biển báo hiệu hoặc đè lên vạch kẻ đường.',
 'Phạt tiền từ 100.000 đồng đến 200.000 đồng',
 NULL, NULL, NULL, 0, 200000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 1),
(3, 'Sử dụng điện thoại di động khi đang điều khiển xe',
 'Người đang điều khiển xe mô tô, xe gắn máy sử dụng ô (dù), điện thoại di động, thiết bị âm thanh (trừ thiết bị trợ thính).',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng',
 NULL,
 'Nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, 0, 1000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 3, 1, 1),
(4, 'Đi ngược chiều của đường một chiều, đi vào đường có biển cấm đi ngược chiều',
 'Người điều khiển xe mô tô, xe gắn máy đi ngược chiều, trừ xe ưu tiên đang làm nhiệm vụ khẩn cấp.',
 'Phạt tiền từ 1.000.000 đồng đến 2.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng',
 NULL, NULL, 0, 2000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 4, 1, 1),
(5, 'Chạy quá tốc độ quy định từ 05 km/h đến dưới 10 km/h',
 'Người điều khiển xe mô tô, xe gắn máy chạy quá tốc độ cho phép từ 05 km/h đến dưới 10 km/h.',
 'Phạt tiền từ 300.000 đồng đến 400.000 đồng',
 NULL, NULL, NULL, 0, 400000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 2),
(6, 'Chạy quá tốc độ quy định từ 10 km/h đến 20 km/h',
 'Người điều khiển xe mô tô, xe gắn máy chạy quá tốc độ cho phép từ 10 km/h đến 20 km/h.',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng',
 NULL,
 'Nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, 0, 1000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 2),
(7, 'Chạy quá tốc độ quy định trên 20 km/h',
 'Người điều khiển xe mô tô, xe gắn máy chạy quá tốc độ cho phép trên 20 km/h.',
 'Phạt tiền từ 4.000.000 đồng đến 5.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, NULL, 0, 5000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 3, 1, 2),
(8, 'Nồng độ cồn chưa vượt quá 50 mg/100 ml máu hoặc chưa vượt quá 0,25 mg/1 lít khí thở',
 'Người điều khiển xe mô tô, xe gắn máy trên đường mà trong máu hoặc hơi thở có nồng độ cồn ở mức thấp nhất.',
 'Phạt tiền từ 2.000.000 đồng đến 3.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 10 tháng đến 12 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 3000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 3),
(9, 'Nồng độ cồn vượt quá 50 mg đến 80 mg/100 ml máu hoặc vượt quá 0,25 mg đến 0,4 mg/1 lít khí thở',
 'Người điều khiển xe mô tô, xe gắn máy trên đường mà trong máu hoặc hơi thở có nồng độ cồn ở mức thứ hai.',
 'Phạt tiền từ 4.000.000 đồng đến 5.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 16 tháng đến 18 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 5000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 3),
(10, 'Nồng độ cồn vượt quá 80 mg/100 ml máu hoặc vượt quá 0,4 mg/1 lít khí thở',
 'Người điều khiển xe mô tô, xe gắn máy trên đường mà trong máu hoặc hơi thở có nồng độ cồn ở mức cao nhất.',
 'Phạt tiền từ 6.000.000 đồng đến 8.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 22 tháng đến 24 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 8000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 3, 1, 3),
(11, 'Điều khiển xe trên đường mà trong cơ thể có chất ma túy',
 'Người điều khiển xe mô tô, xe gắn máy mà trong cơ thể có chất ma túy.',
 'Phạt tiền từ 6.000.000 đồng đến 8.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 22 tháng đến 24 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 8000000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 4, 1, 3),
(12, 'Không đội mũ bảo hiểm hoặc đội mũ bảo hiểm không cài quai đúng quy cách',
 'Người điều khiển, người ngồi trên xe mô tô, xe gắn máy không đội mũ bảo hiểm cho người đi mô tô, xe máy khi tham gia giao thông.',
 'Phạt tiền từ 200.000 đồng đến 300.000 đồng',
 NULL,
 'Người điều khiển xe chở người ngồi sau không đội mũ bảo hiểm cũng bị phạt ở mức này',
 NULL, 0, 300000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 4),
(13, 'Chở theo từ 02 người trở lên trên xe',
 'Người điều khiển xe mô tô, xe gắn máy chở theo từ 02 người trở lên, trừ trường hợp chở người bệnh đi cấp cứu, trẻ em dưới 14 tuổi, áp giải người vi phạm pháp luật.',
 'Phạt tiền từ 300.000 đồng đến 400.000 đồng',
 NULL, NULL, NULL, 0, 400000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 4),
(14, 'Không có giấy phép lái xe',
 'Người điều khiển xe mô tô hai bánh có dung tích xi-lanh dưới 175 cm3 mà không có giấy phép lái xe.',
 'Phạt tiền từ 1.000.000 đồng đến 2.000.000 đồng',
 NULL, NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 2000000, 'Điều 21', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 5),
(15, 'Không mang theo giấy phép lái xe',
 'Người điều khiển xe mô tô, xe gắn máy có giấy phép lái xe nhưng không mang theo khi tham gia giao thông.',
 'Phạt tiền từ 100.000 đồng đến 200.000 đồng',
 NULL, NULL, NULL, 0, 200000, 'Điều 21', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 5),
(16, 'Không có giấy chứng nhận bảo hiểm bắt buộc trách nhiệm dân sự của chủ xe cơ giới còn hiệu lực',
 'Người điều khiển xe mô tô, xe gắn máy không có hoặc không mang theo giấy chứng nhận bảo hiểm bắt buộc còn hiệu lực.',
 'Phạt tiền từ 100.000 đồng đến 200.000 đồng',
 NULL, NULL, NULL, 0, 200000, 'Điều 21', 'Nghị định 100/2019/NĐ-CP', NULL, 3, 1, 5),
(17, 'Dừng xe, đỗ xe không sát theo lề đường, hè phố phía bên phải theo chiều đi',
 'Người điều khiển xe mô tô, xe gắn máy dừng, đỗ xe không đúng vị trí quy định, gây cản trở giao thông.',
 'Phạt tiền từ 100.000 đồng đến 200.000 đồng',
 NULL, NULL, NULL, 0, 200000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 1, 6),
(18, 'Đỗ xe tại nơi có biển cấm đỗ xe',
 'Người điều khiển xe mô tô, xe gắn máy đỗ xe trong phạm vi có biển cấm đỗ xe hoặc cấm dừng xe và đỗ xe.',
 'Phạt tiền từ 200.000 đồng đến 300.000 đồng',
 NULL, NULL, NULL, 0, 300000, 'Điều 6', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 1, 6);

-- Type 2: xe ô tô
INSERT INTO TABLE_VIOLATION VALUES
(19, 'Không chấp hành hiệu lệnh của đèn tín hiệu giao thông',
 'Người điều khiển xe ô tô vượt đèn đỏ hoặc đi khi đèn vàng đã bật mà chưa qua vạch dừng.',
 'Phạt tiền từ 4.000.000 đồng đến 6.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng',
 'Nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, 0, 6000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 1),
(20, 'Sử dụng điện thoại di động khi đang điều khiển xe',
 'Người đang điều khiển xe ô tô dùng tay sử dụng điện thoại di động khi xe đang chạy trên đường.',
 'Phạt tiền từ 1.000.000 đồng đến 2.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng',
 NULL, NULL, 0, 2000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 2, 1),
(21, 'Chạy quá tốc độ quy định từ 10 km/h đến 20 km/h',
 'Người điều khiển xe ô tô chạy quá tốc độ cho phép từ 10 km/h đến 20 km/h.',
 'Phạt tiền từ 4.000.000 đồng đến 6.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng',
 NULL, NULL, 0, 6000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 2),
(22, 'Nồng độ cồn chưa vượt quá 50 mg/100 ml máu hoặc chưa vượt quá 0,25 mg/1 lít khí thở',
 'Người điều khiển xe ô tô trên đường mà trong máu hoặc hơi thở có nồng độ cồn ở mức thấp nhất.',
 'Phạt tiền từ 6.000.000 đồng đến 8.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 10 tháng đến 12 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 8000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 3),
(23, 'Nồng độ cồn vượt quá 80 mg/100 ml máu hoặc vượt quá 0,4 mg/1 lít khí thở',
 'Người điều khiển xe ô tô trên đường mà trong máu hoặc hơi thở có nồng độ cồn ở mức cao nhất.',
 'Phạt tiền từ 30.000.000 đồng đến 40.000.000 đồng',
 'Tước quyền sử dụng giấy phép lái xe từ 22 tháng đến 24 tháng',
 NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 40000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 2, 2, 3),
(24, 'Không thắt dây đai an toàn khi điều khiển xe chạy trên đường',
 'Người điều khiển xe ô tô không thắt dây đai an toàn khi xe đang chạy.',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng',
 NULL, NULL, NULL, 0, 1000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 4),
(25, 'Không có giấy phép lái xe',
 'Người điều khiển xe ô tô không có giấy phép lái xe hoặc sử dụng giấy phép lái xe không do cơ quan có thẩm quyền cấp.',
 'Phạt tiền từ 10.000.000 đồng đến 12.000.000 đồng',
 NULL, NULL,
 'Tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt',
 0, 12000000, 'Điều 21', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 5),
(26, 'Đỗ xe tại nơi có biển cấm đỗ xe',
 'Người điều khiển xe ô tô đỗ xe trong phạm vi có biển cấm đỗ xe hoặc cấm dừng xe và đỗ xe.',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng',
 NULL,
 'Nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng',
 NULL, 0, 1000000, 'Điều 5', 'Nghị định 100/2019/NĐ-CP', NULL, 1, 2, 6);

-- Links between violations, read in either direction. Positions 1 and 2 are the two ids.
--   Relation_Type 1 = related ("xem thêm": other levels of the same behaviour)
--   Relation_Type 2 = same behaviour for the other vehicle type
DROP TABLE IF EXISTS TABLE_VIOLATION_RELATION;
CREATE TABLE TABLE_VIOLATION_RELATION (
  ID              INTEGER PRIMARY KEY,  -- 0
  Violation_ID    INTEGER NOT NULL,     -- 1
  R_Violation_ID  INTEGER NOT NULL,     -- 2
  Relation_Type   INTEGER NOT NULL      -- 3
);
INSERT INTO TABLE_VIOLATION_RELATION VALUES
(1,  1,  2, 1),
(2,  5,  6, 1),
(3,  6,  7, 1),
(4,  8,  9, 1),
(5,  9, 10, 1),
(6,  8, 11, 1),
(7, 14, 15, 1),
(8, 17, 18, 1),
(9, 22, 23, 1),
(10,  1, 19, 2),
(11,  3, 20, 2),
(12,  6, 21, 2),
(13,  8, 22, 2),
(14, 10, 23, 2),
(15, 12, 24, 2),
(16, 14, 25, 2),
(17, 18, 26, 2);

-- Links from a violation to a passage of the legal text, shown as "Xem chi tiết <Chapter>".
--   Law_Type 1 = fine, 2 = additional penalty, 3 = reminder, 4 = other measures.
-- Chapters are distinct within one violation (the detail screen finds a link's bookmark by text).
DROP TABLE IF EXISTS TABLE_BOOKMARK;
CREATE TABLE TABLE_BOOKMARK (
  ID             INTEGER PRIMARY KEY,  -- 0
  Law_Type       INTEGER NOT NULL,     -- 1
  Position       INTEGER DEFAULT 0,    -- 2  paragraph index in the legal text
  Scroll_Offset  INTEGER DEFAULT 0,    -- 3
  Anchor         TEXT,                 -- 4
  Chapter        TEXT NOT NULL,        -- 5
  Read_Count     INTEGER DEFAULT 0,    -- 6
  Title          TEXT,                 -- 7
  Page           INTEGER DEFAULT 1,    -- 8
  Violation_ID   INTEGER NOT NULL      -- 9  -> TABLE_VIOLATION.ID
);
INSERT INTO TABLE_BOOKMARK VALUES
(1,  1, 60,  0, 'dieu6_khoan5',       'Khoản 5 Điều 6',                  0, 'Nghị định 100/2019/NĐ-CP', 3,  1),
(2,  2, 72,  0, 'dieu6_khoan10',      'Khoản 10 Điều 6',                 0, 'Nghị định 100/2019/NĐ-CP', 4,  1),
(3,  3, 73,  0, 'dieu6_khoan10_tnan', 'Khoản 10 Điều 6 (gây tai nạn)',   0, 'Nghị định 100/2019/NĐ-CP', 4,  1),
(4,  1, 55,  0, 'dieu6_khoan4',       'Khoản 4 Điều 6',                  0, 'Nghị định 100/2019/NĐ-CP', 3,  3),
(5,  1, 12,  0, 'luat_dieu8',         'Điều 8 Luật Giao thông đường bộ', 0, 'Luật Giao thông đường bộ 2008', 1, 3),
(6,  3, 73,  0, 'dieu6_khoan10_tnan', 'Khoản 10 Điều 6 (gây tai nạn)',   0, 'Nghị định 100/2019/NĐ-CP', 4,  3),
(7,  1, 64,  0, 'dieu6_khoan6',       'Khoản 6 Điều 6',                  0, 'Nghị định 100/2019/NĐ-CP', 3,  8),
(8,  2, 72,  0, 'dieu6_khoan10',      'Khoản 10 Điều 6',                 0, 'Nghị định 100/2019/NĐ-CP', 4,  8),
(9,  4, 410, 0, 'dieu82',             'Điều 82',                         0, 'Nghị định 100/2019/NĐ-CP', 21, 8),
(10, 1, 69,  0, 'dieu6_khoan8',       'Khoản 8 Điều 6',                  0, 'Nghị định 100/2019/NĐ-CP', 4, 10),
(11, 2, 72,  0, 'dieu6_khoan10',      'Khoản 10 Điều 6',                 0, 'Nghị định 100/2019/NĐ-CP', 4, 10),
(12, 4, 410, 0, 'dieu82',             'Điều 82',                         0, 'Nghị định 100/2019/NĐ-CP', 21, 10),
(13, 1, 40,  0, 'dieu6_khoan2',       'Khoản 2 Điều 6',                  0, 'Nghị định 100/2019/NĐ-CP', 2, 12),
(14, 3, 40,  0, 'dieu6_khoan2_cho',   'Khoản 2 Điều 6 (chở người)',      0, 'Nghị định 100/2019/NĐ-CP', 2, 12),
(15, 1, 30,  0, 'dieu5_khoan5',       'Khoản 5 Điều 5',                  0, 'Nghị định 100/2019/NĐ-CP', 2, 19),
(16, 2, 38,  0, 'dieu5_khoan11',      'Khoản 11 Điều 5',                 0, 'Nghị định 100/2019/NĐ-CP', 2, 19),
(17, 4, 410, 0, 'dieu82',             'Điều 82',                         0, 'Nghị định 100/2019/NĐ-CP', 21, 25);

-- The legal text the bookmarks point to, one row a passage, in the law's own order (ID).
-- NewLawBookMarkActivity shows every passage of the bookmark's law (Title = TABLE_BOOKMARK.Title)
-- and opens at the passage whose Anchor is the bookmark's. Illustrative wording, as above.
CREATE TABLE TABLE_LAW_TEXT (
  ID       INTEGER PRIMARY KEY,  -- 0 order inside the law
  Title    TEXT NOT NULL,        -- 1 the law, as TABLE_BOOKMARK.Title
  Anchor   TEXT NOT NULL,        -- 2 as TABLE_BOOKMARK.Anchor
  Chapter  TEXT NOT NULL,        -- 3 heading shown
  Content  TEXT NOT NULL         -- 4
);
INSERT INTO TABLE_LAW_TEXT VALUES
(1, 'Nghị định 100/2019/NĐ-CP', 'dieu5_khoan5', 'Khoản 5 Điều 5',
 'Phạt tiền từ 4.000.000 đồng đến 6.000.000 đồng đối với người điều khiển xe ô tô thực hiện một trong các hành vi vi phạm sau đây: a) Chạy quá tốc độ quy định từ 10 km/h đến 20 km/h; b) Không chấp hành hiệu lệnh của đèn tín hiệu giao thông; c) Không chấp hành hiệu lệnh, hướng dẫn của người điều khiển giao thông hoặc người kiểm soát giao thông.'),
(2, 'Nghị định 100/2019/NĐ-CP', 'dieu5_khoan11', 'Khoản 11 Điều 5',
 'Ngoài việc bị phạt tiền, người điều khiển xe ô tô thực hiện hành vi vi phạm còn bị áp dụng hình thức xử phạt bổ sung: thực hiện hành vi quy định tại khoản 5 Điều này bị tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng; nếu gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng.'),
(3, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan2', 'Khoản 2 Điều 6',
 'Phạt tiền từ 200.000 đồng đến 300.000 đồng đối với người điều khiển xe mô tô, xe gắn máy thực hiện một trong các hành vi vi phạm sau đây: a) Không đội mũ bảo hiểm cho người đi mô tô, xe máy hoặc đội mũ bảo hiểm cho người đi mô tô, xe máy không cài quai đúng quy cách khi điều khiển xe tham gia giao thông trên đường bộ; b) Đỗ xe tại nơi có biển cấm đỗ xe.'),
(4, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan2_cho', 'Khoản 2 Điều 6 (chở người)',
 'Cùng mức phạt áp dụng khi chở người ngồi trên xe không đội mũ bảo hiểm cho người đi mô tô, xe máy hoặc đội mũ bảo hiểm không cài quai đúng quy cách, trừ trường hợp chở người bệnh đi cấp cứu, trẻ em dưới 06 tuổi, áp giải người có hành vi vi phạm pháp luật.'),
(5, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan4', 'Khoản 4 Điều 6',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng đối với người đang điều khiển xe mô tô, xe gắn máy sử dụng ô (dù), điện thoại di động, thiết bị âm thanh, trừ thiết bị trợ thính.'),
(6, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan5', 'Khoản 5 Điều 6',
 'Phạt tiền từ 800.000 đồng đến 1.000.000 đồng đối với người điều khiển xe mô tô, xe gắn máy thực hiện một trong các hành vi vi phạm sau đây: a) Không chấp hành hiệu lệnh của đèn tín hiệu giao thông; b) Chạy quá tốc độ quy định từ 10 km/h đến 20 km/h.'),
(7, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan6', 'Khoản 6 Điều 6',
 'Phạt tiền từ 2.000.000 đồng đến 3.000.000 đồng đối với người điều khiển xe mô tô, xe gắn máy trên đường mà trong máu hoặc hơi thở có nồng độ cồn nhưng chưa vượt quá 50 miligam/100 mililít máu hoặc chưa vượt quá 0,25 miligam/1 lít khí thở.'),
(8, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan8', 'Khoản 8 Điều 6',
 'Phạt tiền từ 6.000.000 đồng đến 8.000.000 đồng đối với người điều khiển xe mô tô, xe gắn máy thực hiện một trong các hành vi vi phạm sau đây: a) Điều khiển xe trên đường mà trong máu hoặc hơi thở có nồng độ cồn vượt quá 80 miligam/100 mililít máu hoặc vượt quá 0,4 miligam/1 lít khí thở; b) Điều khiển xe trên đường mà trong cơ thể có chất ma túy.'),
(9, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan10', 'Khoản 10 Điều 6',
 'Ngoài việc bị phạt tiền, người điều khiển xe mô tô, xe gắn máy thực hiện hành vi vi phạm còn bị áp dụng các hình thức xử phạt bổ sung sau đây: a) Thực hiện hành vi quy định tại khoản 5 Điều này bị tước quyền sử dụng giấy phép lái xe từ 01 tháng đến 03 tháng; b) Thực hiện hành vi quy định tại khoản 6 Điều này bị tước quyền sử dụng giấy phép lái xe từ 10 tháng đến 12 tháng; c) Thực hiện hành vi quy định tại khoản 8 Điều này bị tước quyền sử dụng giấy phép lái xe từ 22 tháng đến 24 tháng.'),
(10, 'Nghị định 100/2019/NĐ-CP', 'dieu6_khoan10_tnan', 'Khoản 10 Điều 6 (gây tai nạn)',
 'Thực hiện hành vi quy định tại khoản 4, khoản 5 Điều này mà gây tai nạn giao thông thì bị tước quyền sử dụng giấy phép lái xe từ 02 tháng đến 04 tháng.'),
(11, 'Nghị định 100/2019/NĐ-CP', 'dieu82', 'Điều 82',
 'Tạm giữ phương tiện, giấy tờ có liên quan đến người điều khiển và phương tiện vi phạm: để ngăn chặn ngay vi phạm hành chính, người có thẩm quyền được phép tạm giữ phương tiện đến 07 ngày trước khi ra quyết định xử phạt đối với hành vi điều khiển xe trên đường mà trong máu hoặc hơi thở có nồng độ cồn, trong cơ thể có chất ma túy, hoặc không có giấy phép lái xe.'),
(12, 'Luật Giao thông đường bộ 2008', 'luat_dieu8', 'Điều 8 Luật Giao thông đường bộ',
 'Các hành vi bị nghiêm cấm: điều khiển phương tiện giao thông đường bộ mà trong máu hoặc hơi thở có nồng độ cồn; người điều khiển xe mô tô, xe gắn máy sử dụng ô, điện thoại di động, thiết bị âm thanh (trừ thiết bị trợ thính); điều khiển xe chạy quá tốc độ quy định; không chấp hành hiệu lệnh của đèn tín hiệu giao thông.');

COMMIT;
