package com.tornevo.core.model;

/** A test series as a course lists it (GET tests/series by course_id). */
public class CourseTestSeriesDataModel extends TestSeriesModel {
}
