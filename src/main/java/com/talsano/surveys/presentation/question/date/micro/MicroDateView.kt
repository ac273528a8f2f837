/*
 * Lets the user pick a date on three wheels that all read and write one shared Calendar, with a
 * comment field below. setupView must run before bind, since the wheels ignore data until they
 * have an adapter. bind copies the question's date into the calendar, fills each wheel from it and
 * registers listeners. Each user change goes through pick into the calendar and then refills the
 * day wheel, so the day range always matches the chosen month and year. getCalendar returns that
 * same live instance.
 */
package com.talsano.surveys.presentation.question.date.micro

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import app.survey.ui.DelegatingFunction
import com.talsano.surveys.R
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import com.talsano.surveys.widgets.MicroTalsanoCommentField
import microdate.DateQuestionContract
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

internal class MicroDateView(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs, 0) {

    private val dayWheel: MicroWheelPickerView
    private val monthWheel: MicroWheelPickerView
    private val yearWheel: MicroWheelPickerView
    val wheelDivider: View
    private val commentField: MicroTalsanoCommentField

    /**
     * Fixed at month 0, day 1 so that stepping one month at a time yields the twelve names in
     * calendar order.
     */
    private val baseCalendar = Calendar.getInstance().apply { set(2020, 0, 1) }
    private val monthFormat = SimpleDateFormat("LLLL", Locale.getDefault())
    /**
     * Index i holds the name for Calendar.MONTH value i, which lets the month wheel map names back
     * with indexOf.
     */
    private val months: ArrayList<String> = (1..12).map{
        monthFormat.format(baseCalendar.time)
            .also { baseCalendar.add(Calendar.MONTH, 1) }
    }.toCollection(ArrayList<String>())

    private val calendar = Calendar.getInstance(Locale.getDefault())

    init {
        val inflatedView = inflate(context, R.layout.micro_date_view, this)
        dayWheel = inflatedView.findViewById(R.id.dayWheel)
        monthWheel = inflatedView.findViewById(R.id.monthWheel)
        yearWheel = inflatedView.findViewById(R.id.yearWheel)
        wheelDivider = inflatedView.findViewById(R.id.wheelDivider)
        commentField = inflatedView.findViewById(R.id.dateCommentField)
    }

    fun bind(data: DateQuestionContract, delegate: DelegatingFunction) {
        // Without a date the calendar keeps its current value, initially the present moment.
        data.date?.let {
            calendar.time = data.date
        }

        // A missing value gives null and an unknown month name gives -1; pick ignores both, though
        // the day wheel is still refilled.
        setupDayWheel { pick(Calendar.DAY_OF_MONTH, dayWheel.selectedValue?.toInt()); populateDayWheel(this) }
        setupMonthWheel { pick(Calendar.MONTH, months.indexOf(monthWheel.selectedValue)); populateDayWheel(this) }
        setupYearWheel { pick(Calendar.YEAR, yearWheel.selectedValue?.toInt()); populateDayWheel(this) }
        commentField.label = data.label
        commentField.inputHint = data.hint
        commentField.visibility = if (data.isCommentVisible) View.VISIBLE else View.GONE
        commentField.bindInput(data.value, delegate)
    }

    private fun setupDayWheel(listener: () -> Unit) = dayWheel.run {
        val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        setWheelData((1..actualMaximum).map { it.toString() }.toCollection(ArrayList()))
        setNewValue(calendar.get(Calendar.DAY_OF_MONTH).toString())
        onValueChanged = listener
    }

    private fun setupMonthWheel(listener: () -> Unit) = monthWheel.run {
        setWheelData(months)
        setNewValue(months[calendar.get(Calendar.MONTH)])
        onValueChanged = listener
    }

    private fun setupYearWheel(listener: () -> Unit) = yearWheel.run {
        val currentYear = Calendar.getInstance().get(Calendar.YEAR)
        // 101 years, from 80 before the current year to 20 after it.
        val years = ((currentYear - 80)..(currentYear + 20)).map { it.toString() }.toCollection(ArrayList())
        setWheelData(years)
        setNewValue((calendar.get(Calendar.YEAR).toString()))
        onValueChanged = listener
    }

    /** Gives each wheel its adapter in the scheme's colours; runs before bind. */
    fun setupView(colorScheme: MicroColorScheme) {
        dayWheel.setupView(colorScheme)
        monthWheel.setupView(colorScheme)
        yearWheel.setupView(colorScheme)
    }

    /** Sets a wheel's value on the calendar, the day kept within the new month's length. */
    private fun pick(field: Int, value: Int?) {
        // Example: on the 31st of January, choosing February sets the day to 1, moves to February,
        // then sets min(31, 28) = 28 in a non-leap year; setting the month while still on the 31st
        // would roll over into March.
        if (value == null || value < 0) return
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        calendar.set(field, value)
        calendar.set(Calendar.DAY_OF_MONTH, if (field == Calendar.DAY_OF_MONTH) value else minOf(day, calendar.getActualMaximum(Calendar.DAY_OF_MONTH)))
    }

    fun getCalendar(): Calendar = calendar

    companion object {
        /**
         * Example: after a switch to February in a non-leap year the wheel holds 1 to 28 and
         * reselects the calendar's day.
         */
        fun populateDayWheel(view: MicroDateView) {
            val calendar = view.calendar
            val actualMaximum = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val days = (1..actualMaximum).map { it.toString() }.toCollection(ArrayList<String>())

            view.dayWheel.setWheelData(days)
            view.dayWheel.setNewValue(calendar.get(Calendar.DAY_OF_MONTH).toString())
        }
    }
}
