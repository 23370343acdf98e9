package app.sync3;

import app.club.mapper.Club;

import d3.j;

import java.util.List;

/**
 * Source of aggregate activity figures and per-club counts.
 */
public interface DataSource {
    j<Number> fetchSteps();

    j<Integer> fetchCounts(List<Club> clubs);

    j<Number> fetchDistance();

    j<Number> fetchCalories();
}
