package app.serialization

// The name SerializerLookup.kt (a copy of kotlinx.serialization's SerializersModule) gives the
// module collector.
typealias SerializerCollector = kotlinx.serialization.modules.SerializersModuleCollector
