-- 600question_final.db: the question bank that QuestionDatabase opens when "package" = 600.
-- Built by: sqlite3 <out>/600question_final.db < src/main/sql/600question_final.sql
-- A small hand-made sample in Vietnamese (not taken from any published bank), enough for class A1:
-- 114 questions, 65 of them A1; 60 critical (ZQUESTIONDIE = 1), 12 of those A1.
-- PRAGMA user_version stays 0 (SQLiteAssetHelper accepts 0 or the helper's version).
--
-- Column positions that the Java code reads with "select *" (keep their order):
--   ZLICENSE      0 Z_PK, 3 pass mark, 4 total questions, 5 fixed tests (450 only), 6 minutes,
--                 8 description, 9 ZNAME
--   ZTIPCATEGORY  0 Z_PK, 5 ZNAME (title)          ZTIP  4 ZCONTENT (tip text)
--   ZTEST         0 IDTEST .. 8 ISFAILED (see below)
--   ZTESTQUEST    exactly 6 columns, none named like a ZQUESTION column (it is joined unqualified)
-- ZQUESTION and ZQUESTIONTYPE are read by column name, so their order is free.

BEGIN TRANSACTION;

-- ---------------------------------------------------------------------------------------------
-- Licence classes. Only A1 is shipped (the app runs class A1 on the 600 bank).
DROP TABLE IF EXISTS ZLICENSE;
CREATE TABLE ZLICENSE (
  Z_PK            INTEGER PRIMARY KEY,  -- 0  licence id, = ZNUMBERQUESTIONPERTYPE.ZLICENSE
  Z_ENT           INTEGER,              -- 1  unused
  Z_OPT           INTEGER,              -- 2  unused
  ZNUMBERCORRECT  INTEGER,              -- 3  correct answers needed to pass
  ZTOTALQUESTION  INTEGER,              -- 4  questions per test
  ZNUMBERTEST     INTEGER,              -- 5  fixed tests "1".."N" (450 package only; 600 uses ZTEST)
  ZTIMETEST       INTEGER,              -- 6  minutes per test
  ZORDER          INTEGER,              -- 7  unused
  ZDESC           TEXT,                 -- 8  licence description
  ZNAME           TEXT                  -- 9  class name, matched against pref "classoflicense"
);
INSERT INTO ZLICENSE VALUES
(1, 3, 1, 21, 25, 0, 19, 1,
 'Hạng A1: xe mô tô hai bánh có dung tích xi-lanh từ 50 cm3 đến dưới 175 cm3. Đề thi 25 câu, làm trong 19 phút, đúng từ 21 câu trở lên và không sai câu điểm liệt thì đạt.',
 'A1');

-- ---------------------------------------------------------------------------------------------
-- Test recipe: how many questions of each type one random test draws.
-- Rows with ZCOUNT 1000 are not drawn by count: the exam screen flips a coin between the first two
-- such rows and draws exactly 1 question from the winner.
-- A1: 8 + 8 + 8 + 1 (culture OR technique) = 25 = ZLICENSE.ZTOTALQUESTION.
-- There is deliberately no row for type 8: the random draw filters on ZQUESTIONTYPE and no question
-- has type 8. Critical questions come in through type 1 instead: type 1 has only 7 non-critical A1
-- questions, so every draw of 8 from it contains at least one critical question.
DROP TABLE IF EXISTS ZNUMBERQUESTIONPERTYPE;
CREATE TABLE ZNUMBERQUESTIONPERTYPE (
  Z_PK           INTEGER PRIMARY KEY,
  Z_ENT          INTEGER,
  Z_OPT          INTEGER,
  ZCOUNT         INTEGER,
  ZLICENSE       INTEGER,
  ZQUESTIONTYPE  INTEGER
);
INSERT INTO ZNUMBERQUESTIONPERTYPE VALUES
(1, 4, 1,    8, 1, 1),   -- Khái niệm và quy tắc giao thông
(2, 4, 1, 1000, 1, 2),   -- Văn hóa giao thông và đạo đức người lái xe  (shares the extra question)
(3, 4, 1, 1000, 1, 3),   -- Kỹ thuật lái xe                            (shares the extra question)
(4, 4, 1,    8, 1, 4),   -- Hệ thống biển báo hiệu đường bộ
(5, 4, 1,    8, 1, 5);   -- Sa hình và xử lý tình huống

-- ---------------------------------------------------------------------------------------------
-- Question categories, listed by the learn screen in ZID order (types with no question for the
-- class are skipped). Row Z_PK = 8 is the virtual critical category: it lists every
-- ZQUESTIONDIE = 1 question of any class (60, the total getCriticalCategory() shows); no ZQUESTION
-- row has ZQUESTIONTYPE = 8.
DROP TABLE IF EXISTS ZQUESTIONTYPE;
CREATE TABLE ZQUESTIONTYPE (
  Z_PK            INTEGER PRIMARY KEY,
  Z_ENT           INTEGER,
  Z_OPT           INTEGER,
  ZID             INTEGER,              -- sort key
  ZCURRENT_INDEX  INTEGER DEFAULT 0,    -- resume page in the learn screen
  ZDESC           TEXT,
  ZTYPE_NAME      TEXT
);
INSERT INTO ZQUESTIONTYPE VALUES
(1, 8, 1, 1, 0, 'Khái niệm về đường bộ, quy tắc đi đường và các hành vi bị nghiêm cấm', 'Khái niệm và quy tắc giao thông'),
(2, 8, 1, 2, 0, 'Ứng xử văn minh, trách nhiệm của người lái xe khi tham gia giao thông', 'Văn hóa giao thông và đạo đức người lái xe'),
(3, 8, 1, 3, 0, 'Kỹ năng điều khiển xe mô tô an toàn', 'Kỹ thuật lái xe'),
(4, 8, 1, 4, 0, 'Nhận biết biển báo cấm, nguy hiểm, hiệu lệnh và chỉ dẫn', 'Hệ thống biển báo hiệu đường bộ'),
(5, 8, 1, 5, 0, 'Thứ tự đi qua nơi giao nhau, nhường đường và xử lý tình huống', 'Sa hình và xử lý tình huống giao thông'),
(8, 8, 7, 8, 0, 'Câu hỏi điểm liệt: trả lời sai một câu là không đạt bài thi', 'Câu hỏi điểm liệt');

-- ---------------------------------------------------------------------------------------------
-- Questions.
--   ZANSWERS     the number (1-4) of the one correct option (single answer in the 600 bank)
--   ZAWSA1       learn/wrong-screen answer, digits without separator, '' = none
--   ZLEARNED     1 once answered in the learn screen       ZWRONG  wrong exam answers (starts 0)
--   Z_ENT        7 = not yet drawn into a random test, 0 = drawn
--   ZQUESTIONDIE 1 = critical question ("điểm liệt")
--   ZIMAGE       file name; the app loads assets/imageapp_600/<name with .webp>
--   ZINCLUDEA1 / ZINCLUDEA2 / ZINCLUDEA3A4 / ZINCLUDEB1  class membership
DROP TABLE IF EXISTS ZQUESTION;
CREATE TABLE ZQUESTION (
  Z_PK              INTEGER PRIMARY KEY,
  Z_ENT             INTEGER NOT NULL DEFAULT 7,
  Z_OPT             INTEGER NOT NULL DEFAULT 1,
  ZINCLUDEA1        INTEGER NOT NULL DEFAULT 0,
  ZINCLUDEA2        INTEGER NOT NULL DEFAULT 0,
  ZINCLUDEA3A4      INTEGER NOT NULL DEFAULT 0,
  ZINCLUDEB1        INTEGER NOT NULL DEFAULT 0,
  ZLEARNED          INTEGER NOT NULL DEFAULT 0,
  ZMARKED           INTEGER NOT NULL DEFAULT 0,
  ZWRONG            INTEGER NOT NULL DEFAULT 0,
  ZQUESTIONDIE      INTEGER NOT NULL DEFAULT 0,
  ZQUESTIONTYPE     INTEGER NOT NULL,
  ZQUESTIONCONTENT  TEXT NOT NULL,
  ZOPTION1          TEXT,
  ZOPTION2          TEXT,
  ZOPTION3          TEXT,
  ZOPTION4          TEXT,
  ZANSWERS          TEXT NOT NULL,
  ZANSWERDESC       TEXT NOT NULL,
  ZIMAGE            TEXT,
  ZAWSA1            TEXT DEFAULT ''
);

-- Type 1: Khái niệm và quy tắc giao thông. 18 for A1 (11 critical, 7 not) + 1 for A2 only.
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(1, 1, 1, 1, 1,
 'Người điều khiển xe mô tô trên đường mà trong máu hoặc hơi thở có nồng độ cồn thì có bị nghiêm cấm không?',
 'Không bị nghiêm cấm nếu nồng độ cồn thấp.', 'Bị nghiêm cấm.', 'Chỉ bị nghiêm cấm khi đi vào ban đêm.', NULL,
 '2', 'Pháp luật nghiêm cấm điều khiển xe mô tô, xe gắn máy khi trong máu hoặc hơi thở có nồng độ cồn, không phân biệt mức độ.', NULL),
(2, 1, 1, 1, 1,
 'Hành vi đua xe, cổ vũ đua xe hoặc tổ chức đua xe trái phép trên đường bộ có được phép không?',
 'Bị nghiêm cấm.', 'Được phép nếu đường vắng người.', 'Được phép vào ngày nghỉ, ngày lễ.', NULL,
 '1', 'Đua xe, cổ vũ đua xe và tổ chức đua xe trái phép đều là hành vi bị nghiêm cấm trong mọi trường hợp.', NULL),
(3, 1, 1, 1, 1,
 'Người điều khiển xe mô tô có được phép lái xe khi trong cơ thể có chất ma túy không?',
 'Được phép nếu người lái vẫn tỉnh táo.', 'Được phép khi đi quãng đường ngắn.', 'Bị nghiêm cấm.', NULL,
 '3', 'Điều khiển phương tiện khi trong cơ thể có chất ma túy là hành vi bị nghiêm cấm, không có ngoại lệ.', NULL),
(4, 1, 1, 1, 1,
 'Trên đường một chiều, người lái xe mô tô có được đi ngược chiều không?',
 'Được đi ngược chiều nếu chỉ đi một đoạn ngắn.', 'Không được đi ngược chiều, trừ xe ưu tiên đang làm nhiệm vụ khẩn cấp theo quy định.', 'Được đi ngược chiều khi đường vắng.', NULL,
 '2', 'Đi ngược chiều của đường một chiều là hành vi bị nghiêm cấm; chỉ xe ưu tiên đang làm nhiệm vụ khẩn cấp mới được đi ngược chiều theo quy định.', NULL),
(5, 1, 1, 1, 1,
 'Người điều khiển xe mô tô có được lạng lách, đánh võng hoặc chạy thành hàng ngang từ ba xe trở lên trên đường không?',
 'Được phép khi đi theo đoàn.', 'Được phép trên đường rộng.', 'Không được phép.', NULL,
 '3', 'Lạng lách, đánh võng, chạy thành hàng ngang từ ba xe trở lên là hành vi bị nghiêm cấm vì rất dễ gây tai nạn.', NULL),
(6, 1, 1, 1, 1,
 'Hành vi nào sau đây bị nghiêm cấm khi tham gia giao thông?',
 'Giảm tốc độ khi đến gần nơi giao nhau.', 'Bật đèn chiếu sáng khi trời tối.', 'Đào, khoan, xẻ đường trái phép; đặt, rải vật cản trái phép trên đường.', 'Đi sát lề đường bên phải.',
 '3', 'Đào, khoan, xẻ đường trái phép và đặt vật cản trên đường làm hư hại công trình đường bộ, gây nguy hiểm cho người khác nên bị nghiêm cấm.', NULL),
(7, 1, 1, 1, 1,
 'Người lái xe mô tô có được lắp đặt, sử dụng còi, đèn phát tín hiệu ưu tiên trái phép trên xe không?',
 'Không được phép.', 'Được phép nếu chỉ dùng vào ban đêm.', 'Được phép khi cần đi nhanh.', NULL,
 '1', 'Chỉ xe ưu tiên theo quy định mới được lắp và sử dụng thiết bị phát tín hiệu ưu tiên; lắp đặt, sử dụng trái phép bị nghiêm cấm.', NULL),
(8, 1, 1, 1, 1,
 'Khi đang điều khiển xe mô tô, người lái có được dùng xe để kéo, đẩy xe khác hoặc vật khác trên đường không?',
 'Được phép nếu đi chậm.', 'Không được phép.', 'Được phép khi xe khác bị hỏng.', NULL,
 '2', 'Người điều khiển xe mô tô không được kéo, đẩy xe khác hoặc vật khác vì xe mất cân bằng, dễ gây tai nạn.', NULL),
(9, 1, 1, 1, 1,
 'Người tham gia giao thông có được ném gạch, đất, đá hoặc vật khác vào người, phương tiện đang tham gia giao thông không?',
 'Được phép khi bị người khác khiêu khích.', 'Được phép nếu không gây thương tích.', 'Không được phép.', NULL,
 '3', 'Ném gạch, đá hoặc vật khác vào người và phương tiện đang tham gia giao thông là hành vi bị nghiêm cấm.', NULL),
(10, 1, 1, 1, 1,
 'Người lái xe mô tô có được vận chuyển hàng cấm, chất dễ cháy, dễ nổ trái phép trên xe không?',
 'Nghiêm cấm.', 'Được phép nếu che đậy kín.', 'Được phép khi chở ít.', NULL,
 '1', 'Vận chuyển hàng cấm, chất dễ cháy nổ trái phép bị nghiêm cấm vì có thể gây cháy nổ, nguy hiểm cho người xung quanh.', NULL),
(11, 1, 1, 1, 1,
 'Xe mô tô có được đi vào đường cao tốc không?',
 'Được đi nếu chạy đúng tốc độ tối thiểu.', 'Được đi vào làn khẩn cấp.', 'Không được đi vào đường cao tốc.', NULL,
 '3', 'Đường cao tốc chỉ dành cho xe ô tô và xe máy chuyên dùng đủ điều kiện; người đi bộ, xe thô sơ, xe mô tô, xe gắn máy không được đi vào.', NULL),
(12, 1, 0, 1, 1,
 'Phần đường xe chạy là gì?',
 'Là phần của đường bộ được sử dụng cho phương tiện giao thông qua lại.', 'Là phần đường dành riêng cho người đi bộ.', 'Là phần đất hai bên đường dùng để trồng cây.', NULL,
 '1', 'Phần đường xe chạy là phần của đường bộ dùng cho các phương tiện giao thông qua lại; vỉa hè và lề đường không thuộc phần này.', NULL),
(13, 1, 0, 1, 1,
 'Làn đường là gì?',
 'Là đường dành riêng cho xe buýt.', 'Là một phần của phần đường xe chạy được chia theo chiều dọc của đường, có bề rộng đủ cho xe chạy an toàn.', 'Là khoảng cách giữa hai xe chạy liền nhau.', NULL,
 '2', 'Làn đường được chia theo chiều dọc của phần đường xe chạy, đủ rộng để xe chạy an toàn.', NULL),
(14, 1, 0, 1, 1,
 'Khi muốn chuyển hướng (rẽ trái, rẽ phải), người điều khiển xe mô tô phải làm gì?',
 'Tăng tốc độ để qua nơi giao nhau thật nhanh.', 'Chỉ cần bấm còi liên tục.', 'Giảm tốc độ, có tín hiệu báo hướng rẽ, quan sát và nhường đường cho người đi bộ, xe đi ngược chiều.', NULL,
 '3', 'Trước khi chuyển hướng phải giảm tốc độ, bật tín hiệu báo rẽ, quan sát an toàn và nhường đường cho người đi bộ, xe đi ngược chiều.', NULL),
(15, 1, 0, 1, 1,
 'Người điều khiển xe mô tô hai bánh được chở tối đa bao nhiêu người ngồi sau?',
 'Một người; được chở tối đa hai người khi chở người bệnh đi cấp cứu, áp giải người vi phạm pháp luật hoặc trẻ em dưới 14 tuổi.', 'Hai người trong mọi trường hợp.', 'Ba người nếu đều là trẻ em.', NULL,
 '1', 'Xe mô tô chỉ được chở một người ngồi sau; chở tối đa hai người chỉ trong các trường hợp luật cho phép như chở người bệnh đi cấp cứu, trẻ em dưới 14 tuổi.', NULL),
(16, 1, 0, 1, 1,
 'Người đủ bao nhiêu tuổi trở lên thì được điều khiển xe mô tô hai bánh có dung tích xi-lanh từ 50 cm3 trở lên?',
 '16 tuổi.', '17 tuổi.', '18 tuổi.', NULL,
 '3', 'Người đủ 18 tuổi trở lên mới được điều khiển xe mô tô hai bánh có dung tích xi-lanh từ 50 cm3 trở lên.', NULL),
(17, 1, 0, 1, 1,
 'Khi đèn tín hiệu giao thông màu vàng bật sáng, người lái xe phải làm gì?',
 'Tăng tốc độ để vượt qua nơi giao nhau.', 'Dừng lại trước vạch dừng; nếu đã đi quá vạch dừng thì được đi tiếp. Đèn vàng nhấp nháy thì được đi nhưng phải giảm tốc độ, chú ý quan sát.', 'Dừng ngay giữa nơi giao nhau.', NULL,
 '2', 'Đèn vàng báo hiệu thay đổi tín hiệu: phải dừng trước vạch dừng, trừ khi đã đi quá vạch. Đèn vàng nhấp nháy cho phép đi nhưng phải giảm tốc độ và nhường đường.', NULL),
(18, 1, 0, 1, 1,
 'Khi đi xe mô tô, người lái và người ngồi sau phải đội mũ bảo hiểm như thế nào?',
 'Chỉ người lái phải đội mũ bảo hiểm.', 'Chỉ phải đội khi đi đường dài.', 'Cả hai người phải đội mũ bảo hiểm dành cho người đi mô tô, xe máy và cài quai đúng quy cách.', NULL,
 '3', 'Người lái và người ngồi trên xe mô tô đều phải đội mũ bảo hiểm đạt chuẩn và cài quai đúng quy cách.', NULL),
(19, 1, 0, 0, 1,
 'Giấy phép lái xe hạng A2 cấp cho người lái loại xe nào?',
 'Xe ô tô chở người đến 9 chỗ ngồi.', 'Xe mô tô hai bánh có dung tích xi-lanh từ 175 cm3 trở lên và các loại xe của hạng A1.', 'Máy kéo có trọng tải đến 1.000 kg.', NULL,
 '2', 'Hạng A2 dành cho xe mô tô hai bánh có dung tích xi-lanh từ 175 cm3 trở lên, đồng thời được lái các loại xe của hạng A1.', NULL);

-- Type 2: Văn hóa giao thông và đạo đức người lái xe. 5 for A1 (1 critical).
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(20, 2, 1, 1, 1,
 'Khi gây tai nạn giao thông, người điều khiển xe mô tô phải làm gì?',
 'Nhanh chóng rời khỏi hiện trường để tránh bị xử phạt.', 'Dừng ngay phương tiện, giữ nguyên hiện trường, cấp cứu người bị nạn và báo cho cơ quan có thẩm quyền.', 'Chỉ cần gọi điện báo cho người thân của người bị nạn.', NULL,
 '2', 'Bỏ chạy sau khi gây tai nạn là hành vi bị nghiêm cấm. Người lái xe phải dừng lại, giữ hiện trường, giúp người bị nạn và báo cơ quan chức năng.', NULL),
(21, 2, 0, 1, 1,
 'Người lái xe mô tô cần có thái độ như thế nào khi tham gia giao thông?',
 'Nhường nhịn, tôn trọng người khác và chấp hành nghiêm quy định.', 'Đi thật nhanh để không cản trở người khác.', 'Bấm còi liên tục để người khác tránh đường.', NULL,
 '1', 'Văn hóa giao thông thể hiện ở sự nhường nhịn, tôn trọng người khác và tự giác chấp hành pháp luật.', NULL),
(22, 2, 0, 1, 1,
 'Khi gặp người đi bộ đang qua đường tại nơi có vạch kẻ đường dành cho người đi bộ, người lái xe phải làm gì?',
 'Bấm còi để người đi bộ đi nhanh hơn.', 'Đi vòng phía sau người đi bộ mà không cần giảm tốc độ.', 'Giảm tốc độ, nhường đường cho người đi bộ.', NULL,
 '3', 'Tại vạch kẻ đường dành cho người đi bộ, người lái xe phải giảm tốc độ và nhường đường cho người đi bộ qua đường.', NULL),
(23, 2, 0, 1, 1,
 'Trong khu đông dân cư, người lái xe có được bấm còi vào ban đêm không?',
 'Được bấm còi thoải mái để cảnh báo người khác.', 'Không được bấm còi từ 22 giờ đến 5 giờ sáng, trừ xe ưu tiên đang làm nhiệm vụ.', 'Chỉ không được bấm còi khi trời mưa.', NULL,
 '2', 'Trong khu đông dân cư không được bấm còi từ 22 giờ đến 5 giờ sáng để giữ yên tĩnh, trừ các xe ưu tiên đang làm nhiệm vụ.', NULL),
(24, 2, 0, 1, 1,
 'Khi thấy xe cứu thương, xe chữa cháy đang phát tín hiệu ưu tiên, người lái xe mô tô phải làm gì?',
 'Giảm tốc độ, đi sát lề bên phải để nhường đường.', 'Tăng tốc để đi theo sau xe ưu tiên.', 'Dừng ngay giữa đường.', NULL,
 '1', 'Khi có tín hiệu của xe ưu tiên, người tham gia giao thông phải nhanh chóng giảm tốc độ, tránh hoặc dừng sát lề bên phải để nhường đường.', NULL);

-- Type 3: Kỹ thuật lái xe. 5 for A1.
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(25, 3, 0, 1, 1,
 'Khi điều khiển xe mô tô xuống dốc dài, người lái xe nên làm gì?',
 'Về số 0 để xe trôi tự do.', 'Giữ số thấp, kết hợp phanh trước và phanh sau để giảm tốc độ.', 'Chỉ dùng phanh trước.', NULL,
 '2', 'Xuống dốc dài cần giữ số thấp để máy hãm bớt tốc độ và phanh nhẹ, đều cả hai phanh; thả trôi xe rất nguy hiểm.', NULL),
(26, 3, 0, 1, 1,
 'Khi phanh xe mô tô trên đường trơn, người lái nên làm thế nào?',
 'Phanh gấp bằng phanh trước.', 'Vừa phanh vừa đánh lái thật mạnh.', 'Giảm ga, phanh nhẹ và đều cả hai phanh, giữ thẳng tay lái.', NULL,
 '3', 'Trên đường trơn, phanh gấp dễ làm bánh xe trượt; cần giảm ga, phanh nhẹ và đều, giữ thẳng tay lái.', NULL),
(27, 3, 0, 1, 1,
 'Khi đi qua đoạn đường ngập nước, người lái xe mô tô nên làm gì?',
 'Đi đều ga, giữ số thấp, tránh dừng lại giữa chừng.', 'Tăng ga thật mạnh để nước bắn ra hai bên.', 'Tắt máy và thả trôi xe.', NULL,
 '1', 'Qua đường ngập nên đi số thấp, giữ đều ga để nước không tràn vào ống xả và không dừng giữa chừng.', NULL),
(28, 3, 0, 1, 1,
 'Tư thế ngồi lái xe mô tô như thế nào là đúng?',
 'Ngồi lệch về một bên để dễ quan sát.', 'Ngồi thẳng, hai tay cầm lái tự nhiên, hai chân đặt trên gác chân, đầu gối khép vào thân xe.', 'Ngồi sát về phía sau yên xe, hai tay duỗi thẳng.', NULL,
 '2', 'Ngồi thẳng, tay cầm lái tự nhiên, chân đặt trên gác chân và đầu gối khép giúp giữ thăng bằng và điều khiển xe chắc chắn.', NULL),
(29, 3, 0, 1, 1,
 'Khi vào đường vòng (khúc cua), người lái xe mô tô nên làm gì?',
 'Tăng tốc độ trong khi vào cua.', 'Phanh gấp khi xe đang nghiêng.', 'Giảm tốc độ trước khi vào cua, nghiêng người theo xe, không phanh gấp trong cua.', NULL,
 '3', 'Phải giảm tốc độ trước khi vào cua; phanh gấp khi xe đang nghiêng dễ làm xe trượt đổ.', NULL);

-- Type 4: Hệ thống biển báo hiệu đường bộ. 19 for A1, 15 with a sign image (square).
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(30, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Cấm đi ngược chiều.', 'Đường cấm.', 'Cấm dừng xe và đỗ xe.', NULL,
 '1', 'Biển P.102 hình tròn nền đỏ, có vạch ngang màu trắng: cấm các loại xe đi vào theo chiều đặt biển, trừ xe ưu tiên.', '30.png'),
(31, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Cấm xe đạp.', 'Cấm xe mô tô.', 'Đường dành cho xe mô tô.', NULL,
 '2', 'Biển P.104 có hình xe mô tô trong vòng tròn viền đỏ: cấm xe mô tô đi qua.', '31.png'),
(32, 4, 0, 1, 1,
 'Khi gặp biển này, người lái xe mô tô có được rẽ trái không?',
 'Được rẽ trái.', 'Không được rẽ trái.', NULL, NULL,
 '2', 'Biển P.123a cấm rẽ trái tại nơi đặt biển.', '32.png'),
(33, 4, 0, 1, 1,
 'Biển nào cấm quay đầu xe?',
 'Biển 1.', 'Biển 2.', 'Cả hai biển.', NULL,
 '1', 'Biển 1 (P.124a) cấm quay đầu xe; biển 2 (P.123a) cấm rẽ trái nhưng không cấm quay đầu.', '33.png'),
(34, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Tốc độ tối thiểu cho phép là 50 km/h.', 'Cự ly tối thiểu giữa hai xe là 50 m.', 'Tốc độ tối đa cho phép là 50 km/h.', NULL,
 '3', 'Biển P.127 hình tròn viền đỏ ghi số 50: xe không được chạy quá 50 km/h.', '34.png'),
(35, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Cấm đỗ xe nhưng được dừng xe.', 'Cấm dừng xe và đỗ xe.', 'Cấm đi lại.', NULL,
 '2', 'Biển P.130 nền xanh, viền đỏ, có hai vạch đỏ chéo nhau: cấm cả dừng và đỗ xe.', '35.png'),
(36, 4, 0, 1, 1,
 'Tại nơi đặt biển này, xe mô tô có được dừng lại để đón, trả người không?',
 'Được dừng xe.', 'Không được dừng xe.', NULL, NULL,
 '1', 'Biển P.131a chỉ có một vạch đỏ chéo: cấm đỗ xe nhưng vẫn được dừng xe.', '36.png'),
(37, 4, 0, 1, 1,
 'Biển này báo hiệu điều gì?',
 'Giao nhau với đường không ưu tiên.', 'Giao nhau với đường ưu tiên.', 'Giao nhau có tín hiệu đèn.', NULL,
 '1', 'Biển W.207a báo trước nơi giao nhau với đường không ưu tiên; xe trên đường đặt biển được đi trước.', '37.png'),
(38, 4, 0, 1, 1,
 'Biển này báo hiệu điều gì?',
 'Giao nhau với đường không ưu tiên.', 'Đường hai chiều.', 'Giao nhau với đường ưu tiên.', NULL,
 '3', 'Biển W.208 hình tam giác ngược, viền đỏ: phía trước là nơi giao nhau với đường ưu tiên, xe phải nhường đường.', '38.png'),
(39, 4, 0, 1, 1,
 'Biển nào báo hiệu giao nhau với đường sắt có rào chắn?',
 'Biển 1.', 'Biển 2.', 'Biển 3.', NULL,
 '1', 'Biển 1 (W.210) có hình hàng rào chắn: nơi giao nhau với đường sắt có rào chắn.', '39.png'),
(40, 4, 0, 1, 1,
 'Biển này báo hiệu điều gì?',
 'Đường dành riêng cho người đi bộ.', 'Đường người đi bộ cắt ngang phía trước.', 'Cấm người đi bộ.', NULL,
 '2', 'Biển W.224 báo trước chỗ có người đi bộ cắt ngang đường; người lái xe phải giảm tốc độ.', '40.png'),
(41, 4, 0, 1, 1,
 'Gặp biển này, người lái xe phải làm gì?',
 'Giảm tốc độ, chú ý trẻ em qua đường.', 'Bấm còi và tăng tốc độ.', 'Dừng hẳn xe lại.', NULL,
 '1', 'Biển W.225 báo gần trường học hoặc khu vui chơi có trẻ em: phải giảm tốc độ và chú ý quan sát.', '41.png'),
(42, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Cấm quay đầu xe.', 'Nơi giao nhau chạy theo vòng xuyến.', 'Đường cong nguy hiểm.', NULL,
 '2', 'Biển R.303 nền xanh có ba mũi tên chạy vòng: xe phải đi theo vòng xuyến.', '42.png'),
(43, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Cấm rẽ phải.', 'Chỗ ngoặt nguy hiểm bên phải.', 'Hướng phải đi vòng sang phải chướng ngại vật.', NULL,
 '3', 'Biển R.302a nền xanh có mũi tên chéo xuống bên phải: xe phải đi vòng sang phải để tránh chướng ngại vật.', '43.png'),
(44, 4, 0, 1, 1,
 'Biển này có ý nghĩa gì?',
 'Đường một chiều.', 'Hướng đi thẳng phải theo.', 'Đường cấm.', NULL,
 '1', 'Biển I.407a hình vuông nền xanh có mũi tên trắng: đường một chiều, chỉ được đi theo chiều mũi tên.', '44.png'),
(45, 4, 0, 1, 1,
 'Biển báo cấm có đặc điểm chung như thế nào?',
 'Hình tam giác đều, viền đỏ, nền vàng.', 'Hình tròn, viền đỏ, nền trắng, hình vẽ màu đen (trừ một số biển đặc biệt).', 'Hình tròn, nền xanh lam, hình vẽ màu trắng.', NULL,
 '2', 'Biển báo cấm phần lớn có hình tròn, viền đỏ, nền trắng và hình vẽ màu đen.', NULL),
(46, 4, 0, 1, 1,
 'Biển báo nguy hiểm và cảnh báo có hình dạng gì?',
 'Hình tròn, nền xanh lam.', 'Hình chữ nhật, nền xanh lam.', 'Hình tam giác đều, viền đỏ, nền vàng, hình vẽ màu đen.', NULL,
 '3', 'Biển báo nguy hiểm có hình tam giác đều, viền đỏ, nền vàng, báo trước các nguy hiểm cần đề phòng.', NULL),
(47, 4, 0, 1, 1,
 'Biển hiệu lệnh có đặc điểm gì?',
 'Hình tròn, nền xanh lam, hình vẽ màu trắng, báo điều người tham gia giao thông phải thi hành.', 'Hình tam giác, viền đỏ.', 'Hình vuông, nền trắng.', NULL,
 '1', 'Biển hiệu lệnh hình tròn, nền xanh lam, hình vẽ màu trắng, báo các hiệu lệnh phải thi hành.', NULL),
(48, 4, 0, 1, 1,
 'Khi biển báo hiệu và vạch kẻ đường có ý nghĩa khác nhau, người lái xe phải chấp hành theo đâu?',
 'Theo vạch kẻ đường.', 'Theo biển báo hiệu.', NULL, NULL,
 '2', 'Khi biển báo hiệu và vạch kẻ đường có ý nghĩa khác nhau thì người tham gia giao thông chấp hành theo biển báo hiệu.', NULL);

-- Type 5: Sa hình và xử lý tình huống giao thông. 18 for A1, each with a landscape picture.
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(49, 5, 0, 1, 1,
 'Trong hình, xe nào được quyền đi trước?',
 'Xe con.', 'Xe cứu thương đang phát tín hiệu ưu tiên.', 'Xe mô tô.', NULL,
 '2', 'Xe cứu thương đang làm nhiệm vụ khẩn cấp là xe ưu tiên nên được đi trước.', '49.png'),
(50, 5, 0, 1, 1,
 'Tại nơi giao nhau không có báo hiệu, xe tải đến từ bên phải xe con. Thứ tự các xe đi như thế nào là đúng?',
 'Xe tải, xe con.', 'Xe con, xe tải.', NULL, NULL,
 '1', 'Tại nơi giao nhau không có báo hiệu đi theo vòng xuyến, xe phải nhường đường cho xe đi đến từ bên phải.', '50.png'),
(51, 5, 0, 1, 1,
 'Xe con đi trên đường ưu tiên, xe mô tô đi ra từ đường nhánh. Xe nào được đi trước?',
 'Xe mô tô.', 'Xe con.', NULL, NULL,
 '2', 'Xe đi trên đường ưu tiên được đi trước; xe từ đường nhánh ra phải nhường đường.', '51.png'),
(52, 5, 0, 1, 1,
 'Xe mô tô đi theo hướng nào là đúng quy tắc giao thông?',
 'Hướng A.', 'Hướng B.', 'Cả hai hướng.', NULL,
 '1', 'Hướng B đi vào đường có biển cấm đi ngược chiều nên chỉ hướng A là đúng.', '52.png'),
(53, 5, 0, 1, 1,
 'Có biển hướng đi thẳng phải theo, xe mô tô được phép đi theo hướng nào?',
 'Chỉ được đi thẳng.', 'Đi thẳng và rẽ phải.', 'Cả ba hướng.', NULL,
 '1', 'Biển hiệu lệnh hướng đi thẳng phải theo chỉ cho phép xe đi thẳng.', '53.jpg'),
(54, 5, 0, 1, 1,
 'Đèn đỏ ở hướng xe con, đèn xanh ở hướng xe mô tô. Xe nào phải dừng lại?',
 'Xe mô tô.', 'Xe con.', 'Cả hai xe.', NULL,
 '2', 'Xe con gặp đèn đỏ phải dừng trước vạch dừng; xe mô tô gặp đèn xanh được đi.', '54.png'),
(55, 5, 0, 1, 1,
 'Xe chữa cháy, xe công an và xe con cùng đến nơi giao nhau; các xe ưu tiên đều đang làm nhiệm vụ. Thứ tự đi nào là đúng?',
 'Xe công an, xe chữa cháy, xe con.', 'Xe con, xe chữa cháy, xe công an.', 'Xe chữa cháy, xe công an, xe con.', NULL,
 '3', 'Thứ tự xe ưu tiên: xe chữa cháy, rồi xe quân sự, xe công an đi làm nhiệm vụ khẩn cấp, sau đó mới đến xe thường.', '55.png'),
(56, 5, 0, 1, 1,
 'Trong phạm vi biển cấm dừng xe và đỗ xe, xe mô tô có được dừng lại ở vị trí trong hình không?',
 'Được dừng xe sát lề phải.', 'Không được dừng xe.', NULL, NULL,
 '2', 'Biển cấm dừng xe và đỗ xe có hiệu lực cho cả việc dừng và đỗ nên xe mô tô không được dừng.', '56.png'),
(57, 5, 0, 1, 1,
 'Xe nào vượt đúng quy tắc giao thông?',
 'Xe mô tô vượt bên trái xe tải.', 'Xe con vượt bên phải xe khách.', NULL, NULL,
 '1', 'Xe xin vượt phải vượt về bên trái, trừ khi xe phía trước đang rẽ trái hoặc đi sát bên trái.', '57.png'),
(58, 5, 0, 1, 1,
 'Xe mô tô rẽ trái như thế nào là đúng?',
 'Hướng A: đi sát tim đường, vòng qua tâm nơi giao nhau.', 'Hướng B: cắt chéo sớm qua phần đường của xe ngược chiều.', NULL, NULL,
 '1', 'Khi rẽ trái phải đi sát tim đường và vòng qua tâm nơi giao nhau, không cắt chéo sớm sang phần đường ngược chiều.', '58.png'),
(59, 5, 0, 1, 1,
 'Tại nơi giao nhau có báo hiệu đi theo vòng xuyến, xe con đang đi đến từ bên trái xe mô tô. Thứ tự các xe đi như thế nào là đúng?',
 'Xe mô tô, xe con.', 'Xe con, xe mô tô.', NULL, NULL,
 '2', 'Tại nơi giao nhau có báo hiệu đi theo vòng xuyến, phải nhường đường cho xe đi đến từ bên trái.', '59.png'),
(60, 5, 0, 1, 1,
 'Người điều khiển giao thông giơ tay thẳng đứng. Các xe phải làm gì?',
 'Chỉ xe đi thẳng được đi.', 'Xe rẽ phải được đi.', 'Tất cả các xe phải dừng lại.', NULL,
 '3', 'Tay giơ thẳng đứng báo hiệu cho người tham gia giao thông ở các hướng đều phải dừng lại.', '60.jpg'),
(61, 5, 0, 1, 1,
 'Khi đèn vàng nhấp nháy, xe nào chấp hành đúng quy tắc giao thông?',
 'Xe mô tô giảm tốc độ, quan sát rồi đi qua.', 'Xe con tăng tốc độ, không quan sát.', NULL, NULL,
 '1', 'Đèn vàng nhấp nháy cho phép đi nhưng phải giảm tốc độ, chú ý quan sát và nhường đường.', '61.png'),
(62, 5, 0, 1, 1,
 'Đường có hai làn cùng chiều, làn bên trái dành cho xe ô tô. Xe mô tô đi ở làn nào là đúng?',
 'Làn bên trái.', 'Làn bên phải.', NULL, NULL,
 '2', 'Xe mô tô phải đi ở làn bên phải theo làn đường đã được phân chia.', '62.png'),
(63, 5, 0, 1, 1,
 'Đèn đỏ đang bật nhưng có đèn mũi tên màu xanh chỉ hướng rẽ phải. Xe nào được phép đi?',
 'Xe mô tô rẽ phải.', 'Xe con đi thẳng.', 'Cả hai xe.', NULL,
 '1', 'Đèn mũi tên màu xanh cho phép đi theo hướng mũi tên dù đèn chính đang đỏ; xe đi thẳng phải dừng.', '63.png'),
(64, 5, 0, 1, 1,
 'Tại nơi có biển cấm quay đầu xe, xe mô tô có được quay đầu không?',
 'Được quay đầu nếu đường vắng.', 'Không được quay đầu.', NULL, NULL,
 '2', 'Biển cấm quay đầu xe có hiệu lực với mọi loại xe, kể cả xe mô tô.', '64.png'),
(65, 5, 0, 1, 1,
 'Xe khách đang rẽ trái, xe mô tô đi thẳng từ hướng ngược lại. Xe nào phải nhường đường?',
 'Xe khách.', 'Xe mô tô.', NULL, NULL,
 '1', 'Xe rẽ trái phải nhường đường cho xe đi thẳng từ hướng ngược lại.', '65.png'),
(66, 5, 0, 1, 1,
 'Xe mô tô đỗ như thế nào là đúng quy tắc?',
 'Đỗ ở lề đường bên trái, ngược chiều đi.', 'Đỗ song song với một xe khác đang đỗ.', 'Đỗ sát lề đường bên phải theo chiều đi của mình.', NULL,
 '3', 'Khi đỗ xe phải đỗ sát lề đường bên phải theo chiều đi, không đỗ song song với xe khác.', '66.png');

-- Critical questions of the other classes: 48, none for A1 (ZINCLUDEA1 = 0), so that the critical
-- category holds 60 in all (12 for A1 above + 48 here), the fixed total of getCriticalCategory().
-- A1 draws, A1 learn counts and A1 wrong lists never see them; the critical list shows them all.
-- Class flags: general rules 1,1,1 (A2, A3A4, B1); motorbike 1,1,0; car 0,0,1; car and tractor
-- 0,1,1; tractor or three-wheeler only 0,1,0; A2 only 1,0,0. Type 5 needs a picture, so none here.
INSERT INTO ZQUESTION (Z_PK, ZQUESTIONTYPE, ZQUESTIONDIE, ZINCLUDEA1, ZINCLUDEA2, ZINCLUDEA3A4, ZINCLUDEB1, ZQUESTIONCONTENT, ZOPTION1, ZOPTION2, ZOPTION3, ZOPTION4, ZANSWERS, ZANSWERDESC, ZIMAGE) VALUES
(67, 1, 1, 0, 1, 1, 1,
 'Sau khi uống một cốc bia nhỏ, người lái xe thấy mình vẫn tỉnh táo. Người đó có được điều khiển xe ngay không?',
 'Được, vì vẫn tỉnh táo.', 'Không được, vì trong hơi thở vẫn còn nồng độ cồn.', 'Được nếu chỉ đi quãng đường ngắn.', NULL,
 '2', 'Cấm lái xe khi trong máu hoặc hơi thở có nồng độ cồn, dù người lái cảm thấy tỉnh táo hay chỉ đi gần.', NULL),
(68, 1, 1, 0, 0, 1, 1,
 'Chủ xe có được giao xe ô tô cho một người đang say rượu điều khiển không?',
 'Được nếu người đó có giấy phép lái xe.', 'Được nếu chủ xe ngồi bên cạnh nhắc nhở.', 'Không được.', NULL,
 '3', 'Người đang có nồng độ cồn không được lái xe; giao xe cho người đó cũng là vi phạm.', NULL),
(69, 1, 1, 0, 0, 1, 1,
 'Người lái xe ô tô vừa sử dụng chất ma túy có được lái xe chở người thân một đoạn ngắn không?',
 'Bị nghiêm cấm.', 'Được nếu đi chậm.', 'Được nếu có người thân đi cùng.', NULL,
 '1', 'Điều khiển phương tiện khi trong cơ thể có chất ma túy bị nghiêm cấm trong mọi trường hợp.', NULL),
(70, 1, 1, 0, 0, 1, 0,
 'Người điều khiển máy kéo uống rượu trong giờ nghỉ trưa thì buổi chiều có được tiếp tục lái máy kéo không?',
 'Được nếu chỉ chạy trong đường làng.', 'Không được.', NULL, NULL,
 '2', 'Lệnh cấm lái xe khi có nồng độ cồn áp dụng cho cả máy kéo, trên mọi tuyến đường.', NULL),
(71, 1, 1, 0, 1, 1, 1,
 'Khi người thi hành công vụ yêu cầu kiểm tra nồng độ cồn, người lái xe phải làm gì?',
 'Từ chối nếu tự thấy mình không uống rượu, bia.', 'Bỏ đi để khỏi mất thời gian.', 'Chấp hành yêu cầu kiểm tra.', NULL,
 '3', 'Người lái xe phải chấp hành yêu cầu kiểm tra nồng độ cồn, chất ma túy của người thi hành công vụ.', NULL),
(72, 1, 1, 0, 1, 1, 0,
 'Người lái xe mô tô dùng chất ma túy rồi đi xe về nhà vào ban đêm lúc đường vắng. Hành vi này có bị cấm không?',
 'Không bị cấm vì đường vắng.', 'Bị nghiêm cấm.', 'Chỉ bị cấm vào ban ngày.', NULL,
 '2', 'Lái xe khi trong cơ thể có chất ma túy bị nghiêm cấm, bất kể giờ nào hay đường đông hay vắng.', NULL),
(73, 1, 1, 0, 0, 1, 1,
 'Người lái xe ô tô có được đi ngược chiều trên đường một chiều để tới chỗ quay đầu cho nhanh không?',
 'Được nếu bật đèn khẩn cấp.', 'Được nếu chỉ đi vài chục mét.', 'Không được.', NULL,
 '3', 'Đi ngược chiều của đường một chiều bị nghiêm cấm, trừ xe ưu tiên đang làm nhiệm vụ khẩn cấp.', NULL),
(74, 1, 1, 0, 0, 0, 1,
 'Trên đường cao tốc, người lái xe ô tô có được đi ngược chiều để quay lại lối ra vừa đi quá không?',
 'Không được; phải đi tiếp đến lối ra kế tiếp.', 'Được nếu đi sát làn dừng khẩn cấp.', 'Được vào ban đêm khi ít xe.', NULL,
 '1', 'Trên đường cao tốc nghiêm cấm đi ngược chiều, lùi xe và quay đầu xe; đi quá lối ra thì phải đi tiếp.', NULL),
(75, 1, 1, 0, 0, 1, 0,
 'Xe mô tô ba bánh có được đi vào đường có biển cấm đi ngược chiều nếu chỉ đi một đoạn khoảng 20 m không?',
 'Được.', 'Không được.', NULL, NULL,
 '2', 'Biển cấm đi ngược chiều có hiệu lực với mọi xe, trừ xe ưu tiên; đoạn đường ngắn không phải là ngoại lệ.', NULL),
(76, 1, 1, 0, 1, 1, 1,
 'Khi lỡ đi vào đường một chiều, người lái xe phải làm gì?',
 'Quay đầu ngay để đi ngược lại.', 'Đi ngược chiều sát lề bên trái.', 'Đi tiếp theo chiều quy định của đường và tìm lối ra hợp lệ.', NULL,
 '3', 'Trên đường một chiều không được quay đầu hay đi ngược chiều; phải đi theo chiều đường tới chỗ rẽ hợp lệ.', NULL),
(77, 1, 1, 0, 1, 1, 0,
 'Một nhóm thanh niên rủ nhau chạy thi xe mô tô trên đường vắng lúc nửa đêm. Hành vi này có bị cấm không?',
 'Bị nghiêm cấm.', 'Không bị cấm vì không có người qua lại.', 'Chỉ bị cấm khi có cá cược.', NULL,
 '1', 'Đua xe trái phép bị nghiêm cấm ở mọi thời điểm, kể cả khi đường vắng hay không có cá cược.', NULL),
(78, 1, 1, 0, 0, 1, 1,
 'Hai xe ô tô chạy ganh nhau, tranh nhau vượt lên trước trên quốc lộ. Hành vi này có được phép không?',
 'Được nếu không vượt quá tốc độ cho phép.', 'Không được.', NULL, NULL,
 '2', 'Chạy ganh đua, tranh đường là hình thức đua xe trái phép, rất dễ gây tai nạn nên bị nghiêm cấm.', NULL),
(79, 1, 1, 0, 0, 1, 1,
 'Người lái xe tải được nhờ chở thêm vài thùng pháo nổ không có giấy tờ. Người lái xe phải làm gì?',
 'Nhận chở nếu được trả thêm tiền.', 'Nhận chở nhưng giấu dưới hàng khác.', 'Từ chối, vì vận chuyển hàng cấm bị nghiêm cấm.', NULL,
 '3', 'Pháo nổ là hàng cấm; vận chuyển hàng cấm trái phép bị nghiêm cấm và có thể gây cháy nổ.', NULL),
(80, 1, 1, 0, 1, 1, 1,
 'Người lái xe có được chở động vật hoang dã thuộc loài bị cấm buôn bán khi không có giấy phép không?',
 'Được nếu chỉ chở một con.', 'Không được.', 'Được nếu che kín.', NULL,
 '2', 'Động vật hoang dã bị cấm buôn bán là hàng cấm; chở trái phép là hành vi bị nghiêm cấm.', NULL),
(81, 1, 1, 0, 0, 0, 1,
 'Xe ô tô chở khách có được chở can xăng, bình ga trong khoang hành khách không?',
 'Được nếu đóng nắp kín.', 'Được nếu chỉ chở một can.', 'Không được.', NULL,
 '3', 'Chất dễ cháy, dễ nổ không được chở chung với hành khách vì có thể gây cháy nổ, nguy hiểm tính mạng.', NULL),
(82, 1, 1, 0, 1, 1, 1,
 'Trong khu đông dân cư, người lái xe có được chạy quá tốc độ tối đa cho phép khi đường vắng không?',
 'Không được.', 'Được vào sáng sớm.', 'Được nếu có việc gấp.', NULL,
 '1', 'Tốc độ tối đa trong khu đông dân cư phải được chấp hành mọi lúc, kể cả khi đường vắng.', NULL),
(83, 1, 1, 0, 0, 1, 1,
 'Xe ô tô đi qua khu dân cư có chợ họp sát mép đường. Người lái xe được chạy với tốc độ nào?',
 'Tốc độ tối đa của đường ngoài khu dân cư.', 'Không quá tốc độ cho phép trong khu đông dân cư và đủ chậm để dừng kịp.', 'Tốc độ tùy ý nếu bấm còi.', NULL,
 '2', 'Trong khu đông dân cư phải giữ tốc độ trong giới hạn cho phép và đủ chậm để dừng an toàn khi có người cắt ngang.', NULL),
(84, 1, 1, 0, 0, 1, 1,
 'Trên đường mỗi chiều một làn xe, xe phía trước đang đi thẳng. Người lái xe ô tô có được vượt lên bên phải xe đó không?',
 'Được nếu lề đường bên phải trống.', 'Không được; chỉ vượt bên trái khi đủ điều kiện an toàn.', 'Được nếu bấm còi báo trước.', NULL,
 '2', 'Xe xin vượt phải vượt bên trái; vượt bên phải xe đang đi thẳng là hành vi bị cấm, dễ gây va chạm.', NULL),
(85, 1, 1, 0, 1, 1, 1,
 'Trường hợp nào sau đây xe được phép vượt bên phải xe phía trước?',
 'Khi xe phía trước chạy chậm.', 'Khi bên phải đường còn trống.', 'Khi xe phía trước có tín hiệu rẽ trái hoặc đang rẽ trái.', NULL,
 '3', 'Chỉ được vượt bên phải khi xe phía trước đang rẽ trái hoặc báo rẽ trái và đủ an toàn; các trường hợp khác phải vượt bên trái.', NULL),
(86, 1, 1, 0, 1, 1, 1,
 'Người lái xe có được vượt xe khác ở đầu dốc, đường vòng có tầm nhìn bị che khuất không?',
 'Được nếu bấm còi.', 'Không được.', 'Được nếu xe phía trước chạy chậm.', NULL,
 '2', 'Nơi tầm nhìn bị che khuất như đầu dốc, đường vòng là nơi cấm vượt vì không thấy xe đi ngược chiều.', NULL),
(87, 1, 1, 0, 1, 0, 0,
 'Người mới có giấy phép lái xe hạng A1 có được điều khiển xe mô tô 250 cm3 không?',
 'Được nếu đi chậm.', 'Không được; phải có giấy phép hạng A2.', 'Được nếu có người có bằng A2 ngồi sau.', NULL,
 '2', 'Xe mô tô từ 175 cm3 trở lên thuộc hạng A2; lái xe khi không có giấy phép phù hợp là vi phạm.', NULL),
(88, 1, 1, 0, 0, 1, 1,
 'Chủ xe có được giao xe ô tô cho người chưa có giấy phép lái xe điều khiển không?',
 'Được nếu người đó đã biết lái.', 'Không được.', NULL, NULL,
 '2', 'Chỉ được giao xe cho người có giấy phép lái xe phù hợp; giao xe cho người không đủ điều kiện bị nghiêm cấm.', NULL),
(89, 1, 1, 0, 0, 0, 1,
 'Người chỉ có giấy phép lái xe hạng A1 có được lái xe ô tô con không?',
 'Được nếu đi trong thành phố.', 'Được nếu có người có bằng ngồi bên cạnh.', 'Không được.', NULL,
 '3', 'Giấy phép hạng A1 chỉ cho phép lái xe mô tô; lái ô tô phải có giấy phép hạng tương ứng.', NULL),
(90, 1, 1, 0, 0, 1, 0,
 'Người chưa có giấy phép lái xe hạng A4 có được lái máy kéo chở hàng trên đường bộ không?',
 'Không được.', 'Được nếu chỉ chở hàng nhẹ.', 'Được nếu đi ban ngày.', NULL,
 '1', 'Lái máy kéo trên đường bộ phải có giấy phép lái xe hạng phù hợp; lái xe không có giấy phép bị nghiêm cấm.', NULL),
(91, 1, 1, 0, 1, 1, 0,
 'Người đang điều khiển xe mô tô có được nghe, gọi điện thoại di động cầm trên tay không?',
 'Được nếu lái bằng một tay vẫn vững.', 'Không được.', 'Được nếu đi chậm.', NULL,
 '2', 'Người lái xe mô tô không được sử dụng điện thoại di động khi xe đang chạy; cần gọi thì dừng xe ở nơi cho phép.', NULL),
(92, 1, 1, 0, 0, 1, 1,
 'Người lái xe ô tô đang chạy trên đường có được cầm điện thoại để nhắn tin không?',
 'Được khi đường vắng.', 'Được nếu xe chạy chậm.', 'Không được.', NULL,
 '3', 'Dùng điện thoại cầm tay khi đang lái xe làm mất tập trung, bị cấm; phải dừng, đỗ xe đúng nơi quy định rồi mới dùng.', NULL),
(93, 1, 1, 0, 1, 1, 0,
 'Người lái xe mô tô có được giương ô (dù) che mưa khi đang điều khiển xe không?',
 'Không được.', 'Được khi trời mưa to.', NULL, NULL,
 '1', 'Người lái xe mô tô không được sử dụng ô khi xe chạy vì dễ mất lái và che khuất tầm nhìn.', NULL),
(94, 1, 1, 0, 1, 1, 0,
 'Người lái xe mô tô có được buông cả hai tay hoặc chạy xe bằng một bánh trên đường không?',
 'Được nếu có kỹ năng tốt.', 'Được trên đường vắng.', 'Không được.', NULL,
 '3', 'Buông cả hai tay, chạy xe bằng một bánh là hành vi bị cấm vì người lái không làm chủ được xe.', NULL),
(95, 1, 1, 0, 0, 1, 1,
 'Người lái xe tải có được chở hàng vượt quá tải trọng cho phép của xe không?',
 'Được nếu chỉ vượt một ít.', 'Được nếu đi đường bằng.', 'Không được.', NULL,
 '3', 'Chở quá tải trọng làm hỏng đường, giảm hiệu quả phanh và dễ gây tai nạn nên bị nghiêm cấm.', NULL),
(96, 1, 1, 0, 1, 1, 1,
 'Người lái xe có được dùng biển số giả hoặc biển số của xe khác gắn lên xe mình không?',
 'Không được.', 'Được nếu cùng loại xe.', 'Được khi biển cũ bị hỏng.', NULL,
 '1', 'Xe phải gắn đúng biển số được cấp; dùng biển số giả, biển số của xe khác bị nghiêm cấm.', NULL),
(97, 1, 1, 0, 1, 1, 1,
 'Người tham gia giao thông có được tự ý di chuyển, che khuất hoặc làm hỏng biển báo hiệu đường bộ không?',
 'Được nếu biển cản tầm nhìn.', 'Không được.', NULL, NULL,
 '2', 'Làm hỏng, che khuất, tự ý di chuyển báo hiệu đường bộ bị nghiêm cấm vì người lái xe sẽ không nhận biết được chỉ dẫn.', NULL),
(98, 1, 1, 0, 1, 1, 1,
 'Người lái xe có được quay đầu xe trong hầm đường bộ không?',
 'Được nếu hầm vắng.', 'Được nếu bật đèn khẩn cấp.', 'Không được.', NULL,
 '3', 'Trong hầm đường bộ cấm quay đầu xe, lùi xe vì tầm nhìn hạn chế và không có chỗ tránh.', NULL),
(99, 2, 1, 0, 1, 1, 1,
 'Người đứng xem và hò hét cổ vũ đua xe trái phép có vi phạm pháp luật không?',
 'Không, vì họ không điều khiển xe.', 'Có, cổ vũ đua xe trái phép cũng bị nghiêm cấm.', NULL, NULL,
 '2', 'Không chỉ người đua mà cả người cổ vũ, tổ chức đua xe trái phép đều vi phạm điều cấm.', NULL),
(100, 2, 1, 0, 1, 1, 1,
 'Gây tai nạn xong, người lái xe phải rời hiện trường vì bị đe dọa hành hung. Sau đó người lái xe phải làm gì?',
 'Không cần làm gì thêm.', 'Đến trình báo ngay cơ quan công an nơi gần nhất.', 'Chờ vài ngày xem có ai tìm không.', NULL,
 '2', 'Chỉ khi có nguy cơ bị đe dọa tính mạng mới được rời hiện trường, nhưng phải trình báo ngay công an nơi gần nhất.', NULL),
(101, 2, 1, 0, 0, 1, 1,
 'Người lái xe ô tô va chạm làm một người đi bộ bị thương nặng. Việc làm nào là đúng?',
 'Để lại xe và đi khỏi hiện trường.', 'Đưa tiền cho người bị nạn rồi đi tiếp.', 'Dừng xe, sơ cứu, gọi cấp cứu và báo công an.', NULL,
 '3', 'Người gây tai nạn phải dừng lại, cấp cứu người bị nạn, giữ hiện trường và báo cơ quan có thẩm quyền.', NULL),
(102, 2, 1, 0, 1, 1, 1,
 'Người có mặt tại nơi xảy ra tai nạn giao thông có trách nhiệm gì?',
 'Bảo vệ hiện trường, giúp cấp cứu người bị nạn, báo cơ quan có thẩm quyền.', 'Quay phim rồi rời đi.', 'Không có trách nhiệm gì.', NULL,
 '1', 'Người có mặt tại nơi xảy ra tai nạn phải giúp đỡ người bị nạn, bảo vệ hiện trường và báo tin cho cơ quan chức năng.', NULL),
(103, 2, 1, 0, 1, 1, 1,
 'Lợi dụng tai nạn giao thông để lấy tài sản của người bị nạn có bị cấm không?',
 'Không bị cấm nếu giữ hộ.', 'Bị nghiêm cấm.', NULL, NULL,
 '2', 'Xâm phạm tài sản của người bị nạn và người gây tai nạn là hành vi bị nghiêm cấm.', NULL),
(104, 2, 1, 0, 1, 1, 1,
 'Người gây tai nạn có được tự ý di chuyển xe, xóa dấu vết tại hiện trường không?',
 'Được để thông đường.', 'Được nếu hai bên đã thỏa thuận.', 'Không được, trừ khi phải đưa người bị nạn đi cấp cứu hoặc theo yêu cầu của cơ quan có thẩm quyền.', NULL,
 '3', 'Hiện trường phải được giữ nguyên để cơ quan có thẩm quyền xác định nguyên nhân; chỉ di chuyển khi cần cấp cứu hoặc được yêu cầu.', NULL),
(105, 2, 1, 0, 1, 1, 1,
 'Khi bị kiểm tra, người lái xe có được đưa tiền cho người thi hành công vụ để được bỏ qua vi phạm không?',
 'Được nếu số tiền nhỏ.', 'Không được.', NULL, NULL,
 '2', 'Đưa hối lộ cho người thi hành công vụ là hành vi bị nghiêm cấm; người vi phạm phải chấp hành xử lý theo quy định.', NULL),
(106, 2, 1, 0, 1, 1, 1,
 'Người lái xe có được xúc phạm, chống đối người thi hành công vụ đang kiểm tra xe không?',
 'Không được.', 'Được nếu cho rằng mình không vi phạm.', 'Được nếu bị kiểm tra nhiều lần.', NULL,
 '1', 'Cản trở, chống đối người thi hành công vụ bị nghiêm cấm; có ý kiến thì khiếu nại theo quy định.', NULL),
(107, 2, 1, 0, 1, 1, 1,
 'Bực tức vì bị xe khác chèn, người lái xe đuổi theo ép xe đó vào lề. Hành vi này có được phép không?',
 'Được để cảnh cáo.', 'Không được.', 'Được nếu không gây va chạm.', NULL,
 '2', 'Đuổi theo, chèn ép xe khác là hành vi gây nguy hiểm bị nghiêm cấm; người lái xe phải bình tĩnh, nhường nhịn.', NULL),
(108, 3, 1, 0, 1, 1, 0,
 'Khi đi qua khu chợ, cổng trường đông người, người lái xe mô tô phải điều khiển xe như thế nào?',
 'Giữ nguyên tốc độ và bấm còi liên tục.', 'Tăng tốc để nhanh chóng qua chỗ đông người.', 'Giảm tốc độ, sẵn sàng phanh, không vượt quá tốc độ cho phép.', NULL,
 '3', 'Nơi đông người phải giảm tốc độ trong giới hạn cho phép để kịp dừng khi có người bất ngờ sang đường.', NULL),
(109, 3, 1, 0, 0, 1, 1,
 'Trong khu dân cư có trẻ em chơi gần mép đường, người lái xe ô tô phải làm gì?',
 'Giảm tốc độ đến mức có thể dừng lại an toàn.', 'Bấm còi và giữ nguyên tốc độ.', 'Đi sát vào tim đường và tăng tốc.', NULL,
 '1', 'Trẻ em có thể chạy ra đường bất ngờ; phải giảm tốc độ để dừng kịp, không chạy quá tốc độ cho phép.', NULL),
(110, 3, 1, 0, 1, 1, 1,
 'Đang lái xe thì có cuộc gọi gấp. Người lái xe nên làm gì?',
 'Giảm tốc độ rồi nghe máy trong khi xe vẫn chạy.', 'Quan sát, báo hiệu, dừng xe ở nơi cho phép rồi mới nghe.', 'Kẹp điện thoại vào mũ bảo hiểm hoặc vai để nghe.', NULL,
 '2', 'Không dùng điện thoại khi xe đang chạy; cần nghe gọi thì dừng xe ở nơi được phép dừng, đỗ.', NULL),
(111, 4, 1, 0, 1, 1, 1,
 'Đèn tín hiệu màu đỏ đang bật, không có người điều khiển giao thông. Người lái xe phải làm gì?',
 'Dừng lại trước vạch dừng.', 'Đi tiếp nếu không có xe cắt ngang.', 'Rẽ phải mà không cần quan sát.', 'Bấm còi rồi đi qua.',
 '1', 'Đèn đỏ là tín hiệu cấm đi; mọi xe phải dừng trước vạch dừng, trừ khi có đèn hoặc biển cho phép rẽ.', NULL),
(112, 4, 1, 0, 1, 1, 1,
 'Đèn đỏ đang bật nhưng người điều khiển giao thông ra hiệu cho đi. Người lái xe chấp hành theo đâu?',
 'Theo đèn tín hiệu.', 'Theo hiệu lệnh của người điều khiển giao thông.', NULL, NULL,
 '2', 'Hiệu lệnh của người điều khiển giao thông có hiệu lực cao hơn đèn tín hiệu, biển báo và vạch kẻ đường.', NULL),
(113, 4, 1, 0, 0, 1, 1,
 'Xe ô tô đã dừng trước vạch khi đèn đỏ, xe phía sau bấm còi giục. Người lái xe phải làm gì?',
 'Vượt đèn đỏ để nhường đường cho xe sau.', 'Lùi xe lại gần xe sau.', 'Tiếp tục đứng chờ đến khi đèn xanh.', NULL,
 '3', 'Còi của xe khác không cho phép vượt đèn đỏ; chỉ được đi khi có tín hiệu đèn xanh.', NULL),
(114, 4, 1, 0, 1, 1, 1,
 'Tại nơi giao nhau với đường sắt, đèn đỏ nhấp nháy và có chuông báo. Người lái xe phải làm gì?',
 'Tăng tốc để qua trước khi tàu tới.', 'Dừng lại, chỉ đi khi đèn đỏ đã tắt.', 'Đi chậm qua nếu chưa thấy tàu.', 'Đi qua nếu chưa có rào chắn.',
 '2', 'Đèn đỏ nhấp nháy, chuông kêu là báo tàu sắp tới; mọi xe phải dừng trước vạch dừng và không được vượt qua.', NULL);

-- ---------------------------------------------------------------------------------------------
-- Tips (the tips screen lists ZTIPTYPE = 18). A category with several tips is shown as a
-- numbered list; a category with a single tip is shown unnumbered. Text holding "</" is rendered
-- as HTML.
DROP TABLE IF EXISTS ZTIPCATEGORY;
CREATE TABLE ZTIPCATEGORY (
  Z_PK       INTEGER PRIMARY KEY,  -- 0
  Z_ENT      INTEGER,              -- 1
  Z_OPT      INTEGER,              -- 2
  ZTIPTYPE   INTEGER,              -- 3
  ZORDER     INTEGER,              -- 4
  ZNAME      TEXT                  -- 5  title
);
INSERT INTO ZTIPCATEGORY VALUES
(1, 5, 1, 18, 1, 'Mẹo nhớ câu hỏi điểm liệt'),
(2, 5, 1, 18, 2, 'Mẹo làm phần biển báo'),
(3, 5, 1, 18, 3, 'Mẹo giải thế sa hình'),
(4, 5, 1, 18, 4, 'Tốc độ tối đa của xe mô tô'),
(5, 5, 1, 18, 5, 'Bài thi thực hành hạng A1');

DROP TABLE IF EXISTS ZTIP;
CREATE TABLE ZTIP (
  Z_PK          INTEGER PRIMARY KEY,  -- 0
  Z_ENT         INTEGER,              -- 1
  Z_OPT         INTEGER,              -- 2
  ZTIPCATEGORY  INTEGER,              -- 3  -> ZTIPCATEGORY.Z_PK
  ZCONTENT      TEXT NOT NULL         -- 4  tip text
);
INSERT INTO ZTIP VALUES
(1,  6, 1, 1, 'Mỗi đề thi có câu hỏi điểm liệt; trả lời sai hoặc bỏ trống câu này thì không đạt dù đủ số câu đúng.'),
(2,  6, 1, 1, 'Câu hỏi về hành vi uống rượu bia, đua xe, lạng lách, chở hàng cấm: chọn đáp án "bị nghiêm cấm" hoặc "không được phép".'),
(3,  6, 1, 1, 'Khi gây tai nạn, đáp án đúng luôn là dừng xe, giữ nguyên hiện trường, cấp cứu người bị nạn và báo cơ quan có thẩm quyền.'),
(4,  6, 1, 2, 'Biển cấm: hình tròn, viền đỏ, nền trắng. Biển nguy hiểm: tam giác, viền đỏ, nền vàng.'),
(5,  6, 1, 2, 'Biển hiệu lệnh: hình tròn, nền xanh lam. Biển chỉ dẫn: hình vuông hoặc chữ nhật, nền xanh lam.'),
(6,  6, 1, 2, 'Biển cấm dừng xe và đỗ xe có hai vạch chéo; biển cấm đỗ xe chỉ có một vạch chéo nên vẫn được dừng xe.'),
(7,  6, 1, 3, 'Xét theo thứ tự: xe ưu tiên, xe trên đường ưu tiên, xe đến từ bên phải, rồi đến hướng đi: rẽ phải, đi thẳng, rẽ trái.'),
(8,  6, 1, 3, 'Tại nơi giao nhau có vòng xuyến, nhường đường cho xe đi đến từ bên trái.'),
(9,  6, 1, 3, 'Câu hỏi xe nào vi phạm: tìm biển báo và vạch kẻ đường trong hình trước khi xét hướng đi của từng xe.'),
(10, 6, 1, 4, 'Trong khu đông dân cư: đường đôi tối đa 60 km/h, đường hai chiều không có dải phân cách giữa tối đa 50 km/h.'),
(11, 6, 1, 4, 'Ngoài khu đông dân cư: đường đôi tối đa 70 km/h, đường hai chiều tối đa 60 km/h; xe gắn máy tối đa 40 km/h.'),
(12, 6, 1, 5, '<b>Bài thi sa hình xe mô tô</b> gồm đi theo hình số 8, qua vạch đường thẳng, qua đường có vạch cản và qua đường gồ ghề. Không để bánh xe đè vạch, không chống chân và không để xe chết máy.');

-- ---------------------------------------------------------------------------------------------
-- Tests the user creates (empty when shipped). Positions 0-8 are read by "select *".
DROP TABLE IF EXISTS ZTEST;
CREATE TABLE ZTEST (
  IDTEST          INTEGER PRIMARY KEY AUTOINCREMENT,  -- 0
  NAME_TEST       TEXT,                               -- 1  "1", "2", ... (compared unquoted)
  ZCURRENT_QUEST  INTEGER DEFAULT 0,                  -- 2  0-based page
  CLASS_LICENSE   TEXT,                               -- 3  "A1"
  CURRENT_TIME    INTEGER DEFAULT 0,                  -- 4  seconds used
  TIME_HIS        TEXT DEFAULT '',                    -- 5
  TOTAL_SUCCESS   INTEGER DEFAULT 0,                  -- 6  correct answers
  ISFINISH        INTEGER DEFAULT 0,                  -- 7  0/1
  ISFAILED        INTEGER DEFAULT 0                   -- 8  0, 1 failed on score, 2 failed on a critical question
);

-- The questions of each test, in insertion order. Exactly 6 columns, no name shared with ZQUESTION.
DROP TABLE IF EXISTS ZTESTQUEST;
CREATE TABLE ZTESTQUEST (
  ZTESTQUESTID  INTEGER PRIMARY KEY AUTOINCREMENT,  -- 0
  TESTID        INTEGER,                            -- 1  -> ZTEST.IDTEST
  ZQUESTIONID   INTEGER,                            -- 2  -> ZQUESTION.Z_PK
  ZANSWER       TEXT DEFAULT '',                    -- 3  picked digits, '' = none
  ZHISTORY      TEXT DEFAULT '',                    -- 4
  ZEXTRA        TEXT                                -- 5  unused
);

COMMIT;
