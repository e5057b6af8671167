package app.database

// This class represents a stock location: building, floor and desk
data class StockLocation(
    var building: String,
    var floor: String,
    var desk: String
)
