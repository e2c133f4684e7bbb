package com.bratetra.main.bean

/** Reply of an endpoint whose fields no code reads. */
class QueryCollectionOverviewBean
