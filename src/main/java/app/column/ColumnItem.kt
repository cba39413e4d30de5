// A column of a laid-out line under the name the review filter uses (BaseColumn).
package app.column

typealias ColumnItem = columns.BaseColumn
