package refs

typealias BooleanHolder = app.kotlin.k_2
