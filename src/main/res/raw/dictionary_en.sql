CREATE TABLE Latin (ID INTEGER PRIMARY KEY, Word TEXT NOT NULL);
CREATE TABLE Arabic (ID INTEGER PRIMARY KEY, Word TEXT NOT NULL);
CREATE TABLE Relation (LatinID INTEGER NOT NULL, ArabicID INTEGER NOT NULL);
CREATE TABLE Favorite (LatinID INTEGER NOT NULL, Mistake INTEGER NOT NULL, PRIMARY KEY (LatinID, Mistake));
INSERT INTO Latin VALUES (1, 'Book'), (2, 'House'), (3, 'Water'), (4, 'Sun'), (5, 'Sea'), (6, 'School'), (7, 'Star'),
	(8, 'Sky'), (9, 'Window'), (10, 'Wind'), (11, 'Friend'), (12, 'Bread'), (13, 'Door'), (14, 'Tree');
INSERT INTO Arabic VALUES (1, 'كتاب'), (2, 'بيت'), (3, 'منزل'), (4, 'ماء'), (5, 'شمس'), (6, 'بحر'), (7, 'مدرسة'), (8, 'نجمة'),
	(9, 'سماء'), (10, 'نافذة'), (11, 'شباك'), (12, 'ريح'), (13, 'صديق'), (14, 'خبز'), (15, 'باب'), (16, 'شجرة');
INSERT INTO Relation VALUES (1, 1), (2, 2), (2, 3), (3, 4), (4, 5), (5, 6), (6, 7), (7, 8), (8, 9), (9, 10), (9, 11),
	(10, 12), (11, 13), (12, 14), (13, 15), (14, 16);
