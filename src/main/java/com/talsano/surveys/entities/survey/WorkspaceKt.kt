/*
 * Builds delay triggers from the display filters of every survey in a workspace: event filters
 * give one per delayed event, screen filters one per screen.
 */
@file:JvmName("WorkspaceKt")

package com.talsano.surveys.entities.survey

import delaytrigger.EventDelayTrigger
import delaytrigger.ScreenDelayTrigger

import displayfilter.EventDisplayFilter
import displayfilter.ScreenDisplayFilter

/**
 * Keeps filter order and duplicates; the !! cannot fail because the filter above drops null
 * delays.
 */
fun Workspace.getEventDelayTriggers(): List<EventDelayTrigger> {
    return surveys.flatMap { it.displayFilters }
        .filterIsInstance<EventDisplayFilter>()
        .flatMap { trigger ->
            trigger.triggers.filter { it.settings.delay != null }
                .map { eventTrigger ->
                    EventDelayTrigger(
                        eventTrigger.name,
                        trigger.surveyId,
                        eventTrigger.settings.delay!!
                    )
                }
        }
}

/**
 * toSet drops entries that ScreenDelayTrigger's equals treats as the same.
 */
fun Workspace.getScreenDelayTriggers(): Set<ScreenDelayTrigger> {
    return surveys.flatMap { it.displayFilters }.filterIsInstance<ScreenDisplayFilter>()
        .flatMap { trigger -> trigger.screens.map { ScreenDelayTrigger(it, trigger.delay) } }
        .toSet()
}
