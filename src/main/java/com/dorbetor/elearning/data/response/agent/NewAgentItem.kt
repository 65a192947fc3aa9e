package com.dorbetor.elearning.data.response.agent

/**
 * A new agent's course list entry has the course's JSON shape.
 */
typealias NewAgentItem = Course
