-- signs.db: traffic signs for the signs screen (app.database.SignsDatabase, to be written).
-- Built by: sqlite3 <out>/signs.db < src/main/sql/signs.sql
-- PRAGMA user_version stays 0.
--
-- Tables
--   SIGN_CATEGORY(CATEGORY_INDEX INTEGER PK, CATEGORY_NAME TEXT, DISPLAY_ORDER INTEGER)
--       one tab per row -> new SignsCategory(CATEGORY_INDEX, CATEGORY_NAME)
--   SIGN(SIGN_ID INTEGER PK, CATEGORY_INDEX INTEGER -> SIGN_CATEGORY, SIGN_NAME TEXT,
--        SIGN_DES TEXT, SIGN_IMAGE TEXT)
--       SIGN_IMAGE is "<code>.png"; the list loads assets/signal/<code>.webp
-- Queries
--   categories: SELECT CATEGORY_INDEX, CATEGORY_NAME FROM SIGN_CATEGORY ORDER BY DISPLAY_ORDER
--   signs:      SELECT SIGN_ID, SIGN_NAME, SIGN_DES, SIGN_IMAGE FROM SIGN
--               WHERE CATEGORY_INDEX = ? ORDER BY SIGN_ID
-- All text columns are NOT NULL (the list adapter lower-cases name and description unchecked).
-- Hand-made sample; names follow the codes of the Vietnamese road-sign standard.

BEGIN TRANSACTION;

DROP TABLE IF EXISTS SIGN_CATEGORY;
CREATE TABLE SIGN_CATEGORY (
  CATEGORY_INDEX  INTEGER PRIMARY KEY,
  CATEGORY_NAME   TEXT NOT NULL,
  DISPLAY_ORDER   INTEGER NOT NULL
);
INSERT INTO SIGN_CATEGORY VALUES
(1, 'Biển báo cấm', 1),
(2, 'Biển báo nguy hiểm', 2),
(3, 'Biển hiệu lệnh', 3),
(4, 'Biển chỉ dẫn', 4);

DROP TABLE IF EXISTS SIGN;
CREATE TABLE SIGN (
  SIGN_ID         INTEGER PRIMARY KEY,
  CATEGORY_INDEX  INTEGER NOT NULL REFERENCES SIGN_CATEGORY(CATEGORY_INDEX),
  SIGN_NAME       TEXT NOT NULL,
  SIGN_DES        TEXT NOT NULL,
  SIGN_IMAGE      TEXT NOT NULL
);
CREATE INDEX SIGN_BY_CATEGORY ON SIGN(CATEGORY_INDEX);

INSERT INTO SIGN VALUES
-- Biển báo cấm
(1,  1, 'P.101 - Đường cấm', 'Cấm tất cả các loại phương tiện đi lại cả hai hướng, trừ xe ưu tiên theo quy định.', 'p101.png'),
(2,  1, 'P.102 - Cấm đi ngược chiều', 'Cấm các loại xe đi vào theo chiều đặt biển, trừ xe ưu tiên theo quy định. Người đi bộ được phép đi trên vỉa hè hoặc lề đường.', 'p102.png'),
(3,  1, 'P.104 - Cấm xe máy', 'Cấm xe mô tô và xe gắn máy đi qua, trừ xe ưu tiên theo quy định.', 'p104.png'),
(4,  1, 'P.123a - Cấm rẽ trái', 'Cấm các loại xe rẽ trái ở những vị trí đường giao nhau. Biển không cấm quay đầu xe.', 'p123a.png'),
(5,  1, 'P.124a - Cấm quay đầu xe', 'Cấm các loại xe quay đầu theo kiểu chữ U, không cấm rẽ trái.', 'p124a.png'),
(6,  1, 'P.127 - Tốc độ tối đa cho phép', 'Cấm các loại xe chạy với tốc độ vượt quá trị số ghi trên biển, trừ xe ưu tiên theo quy định.', 'p127.png'),
(7,  1, 'P.130 - Cấm dừng xe và đỗ xe', 'Cấm các loại xe dừng và đỗ ở phía đường có đặt biển, trừ xe ưu tiên theo quy định.', 'p130.png'),
(8,  1, 'P.131a - Cấm đỗ xe', 'Cấm các loại xe đỗ ở phía đường có đặt biển; xe vẫn được dừng để đón, trả người hoặc hàng hóa.', 'p131a.png'),
-- Biển báo nguy hiểm
(9,  2, 'W.201a - Chỗ ngoặt nguy hiểm vòng bên trái', 'Báo trước sắp đến chỗ ngoặt nguy hiểm vòng bên trái; người lái xe phải giảm tốc độ.', 'w201a.png'),
(10, 2, 'W.205a - Đường giao nhau', 'Báo trước sắp đến nơi giao nhau cùng cấp của các tuyến đường cùng cấp.', 'w205a.png'),
(11, 2, 'W.207a - Giao nhau với đường không ưu tiên', 'Báo trước sắp đến nơi giao nhau với đường không ưu tiên; xe trên đường đặt biển được quyền ưu tiên.', 'w207a.png'),
(12, 2, 'W.208 - Giao nhau với đường ưu tiên', 'Báo trước sắp đến nơi giao nhau với đường ưu tiên; người lái xe phải nhường đường.', 'w208.png'),
(13, 2, 'W.210 - Giao nhau với đường sắt có rào chắn', 'Báo trước sắp đến chỗ giao nhau giữa đường bộ và đường sắt có rào chắn và người gác.', 'w210.png'),
(14, 2, 'W.224 - Đường người đi bộ cắt ngang', 'Báo trước sắp đến phần đường dành cho người đi bộ sang ngang; người lái xe phải giảm tốc độ, nhường đường.', 'w224.png'),
(15, 2, 'W.225 - Trẻ em', 'Báo trước gần trường học, nhà trẻ hoặc nơi trẻ em thường qua lại.', 'w225.png'),
-- Biển hiệu lệnh
(16, 3, 'R.301a - Hướng đi thẳng phải theo', 'Các loại xe chỉ được đi thẳng theo hướng mũi tên.', 'r301a.png'),
(17, 3, 'R.302a - Hướng phải đi vòng chướng ngại vật', 'Các loại xe phải đi vòng sang phải để tránh chướng ngại vật.', 'r302a.png'),
(18, 3, 'R.303 - Nơi giao nhau chạy theo vòng xuyến', 'Các loại xe phải chạy vòng theo đảo an toàn ở nơi giao nhau.', 'r303.png'),
(19, 3, 'R.304 - Đường dành cho xe thô sơ', 'Đường dành riêng cho xe thô sơ và người đi bộ; xe cơ giới không được đi vào.', 'r304.png'),
(20, 3, 'R.306 - Tốc độ tối thiểu cho phép', 'Các loại xe cơ giới phải chạy với tốc độ không nhỏ hơn trị số ghi trên biển.', 'r306.png'),
-- Biển chỉ dẫn
(21, 4, 'I.401 - Bắt đầu đường ưu tiên', 'Chỉ dẫn bắt đầu đoạn đường ưu tiên; xe trên đường này được quyền đi trước tại nơi giao nhau.', 'i401.png'),
(22, 4, 'I.402 - Hết đoạn đường ưu tiên', 'Chỉ dẫn đã hết đoạn đường ưu tiên.', 'i402.png'),
(23, 4, 'I.407a - Đường một chiều', 'Chỉ dẫn đường một chiều; các loại xe chỉ được đi theo chiều mũi tên.', 'i407a.png'),
(24, 4, 'I.408 - Nơi đỗ xe', 'Chỉ dẫn nơi được phép đỗ xe, bãi đỗ xe.', 'i408.png'),
(25, 4, 'I.423b - Đường người đi bộ sang ngang', 'Chỉ dẫn vị trí dành cho người đi bộ sang ngang đường.', 'i423b.png');

COMMIT;
