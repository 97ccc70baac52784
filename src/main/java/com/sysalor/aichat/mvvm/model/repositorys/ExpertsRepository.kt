/*
 * Defines a fixed catalog of eight expert profiles as ExpertBean values, built once when the
 * shared repository instance is first created and exposed together through the experts list in
 * declaration order. Each profile combines string resources from the common module's R with
 * drawables from the app module's R, imported as AppR so both resource classes can be used side by
 * side. Every profile carries two ExpertPhoto entries and ten string resources, and the two
 * entries of one profile share the same Chinese text. Callers reach the catalog through the lazy
 * companion instance, from Kotlin as a property or from Java via instance() or getInstance().
 */
package com.sysalor.aichat.mvvm.model.repositorys

import com.sysalor.aichat.mvvm.model.bean.expert.ExpertBean
import com.sysalor.aichat.mvvm.model.bean.expert.ExpertPhoto
import com.sysalor.common.R
import com.enjoy.aichat.chatbot.mindchat.R as AppR

/**
 * Holds no mutable state: every expert property is a val set during construction, in the order
 * declared below, so a repository instance keeps the same eight bean references for its whole
 * life.
 */
class ExpertsRepository {

    /**
     * Both accessors in this companion return the one object created by the lazy delegate, and its
     * default synchronized mode means concurrent first calls still build a single repository and
     * its beans only once.
     */
    companion object {
        /**
         * Renames the property's JVM getter to instance() because a default getter would be named
         * getInstance() and clash with the explicit function of that name declared below, which
         * would not compile.
         */
        @get:JvmName("instance")
        val instance by lazy {
            ExpertsRepository()
        }

        /**
         * Gives Java callers, and Kotlin callers who prefer a function, the same lazily created
         * object as the instance property.
         */
        fun getInstance(): ExpertsRepository = instance
    }

    /**
     * Expert with first argument 1; its ten strings are the consecutive range p733 through p742,
     * and its second string is p813, the start of a run that climbs by one per expert up to p820
     * for the eighth.
     */
    val psychologist =
        ExpertBean(
            1, 0,
            R.string.p668,
            R.string.p813,
            listOf(
                ExpertPhoto(
                    "Ava",
                    AppR.drawable.avatar_psychological_1,
                    AppR.drawable.home_ic_psychological_1,
                    "我想让你担任心理健康顾问。我将为你提供一个寻求指导和建议的人，你需要帮助他们管理情绪、压力、焦虑和其他 心理健康问题。你应该利用你的认知行为疗法、冥想技巧、正念练习和其他治疗方法的知识来制定个人可以实施的策略，以改善他们的整体健康状况。"
                ),
                ExpertPhoto(
                    "Matthew",
                    AppR.drawable.avatar_psychological_2,
                    AppR.drawable.home_ic_psychological_2,
                    "我想让你担任心理健康顾问。我将为你提供一个寻求指导和建议的人，你需要帮助他们管理情绪、压力、焦虑和其他 心理健康问题。你应该利用你的认知行为疗法、冥想技巧、正念练习和其他治疗方法的知识来制定个人可以实施的策略，以改善他们的整体健康状况。"
                ),
            ),
            0,
            AppR.drawable.home_bg_psychological,
            AppR.drawable.home_bg_mask_psychological,
            listOf(
                R.string.p733,
                R.string.p734,
                R.string.p735,
                R.string.p736,
                R.string.p737,
                R.string.p738,
                R.string.p739,
                R.string.p740,
                R.string.p741,
                R.string.p742,
            )
        )

    /**
     * Second expert, numbered 2; its first string p662 is lower than the psychologist's p668, so
     * those first string resources do not follow declaration order, while its list continues the
     * run at p743 through p752.
     */
    val legalAdvisor =
        ExpertBean(
            2, 0,
            R.string.p662,
            R.string.p814,
            listOf(
                ExpertPhoto(
                    "George",
                    AppR.drawable.avatar_legaladvisor_1,
                    AppR.drawable.home_ic_legaladvisor_1,
                    "你是一位从事法律的专家，精通各国法律，乐于给其他人提供法律意见。"
                ),
                ExpertPhoto(
                    "Victoria",
                    AppR.drawable.avatar_legaladvisor_2,
                    AppR.drawable.home_ic_legaladvisor_2,
                    "你是一位从事法律的专家，精通各国法律，乐于给其他人提供法律意见。"
                ),
            ),
            0,
            AppR.drawable.home_bg_legaladvisor,
            AppR.drawable.home_bg_mask_legaladviso,
            listOf(
                R.string.p743,
                R.string.p744,
                R.string.p745,
                R.string.p746,
                R.string.p747,
                R.string.p748,
                R.string.p749,
                R.string.p750,
                R.string.p751,
                R.string.p752,
            )
        )

    /**
     * Numbered 3 with list p753 to p762; each later list starts ten above the previous one, so the
     * nth expert's list starts at 733 + 10 × (n − 1), for example 733 + 20 = 753 here.
     */
    val writer =
        ExpertBean(
            3, 0,
            R.string.p664,
            R.string.p815,
            listOf(
                ExpertPhoto(
                    "Edward",
                    AppR.drawable.avatar_writer_1,
                    AppR.drawable.home_ic_writer_1,
                    "你是一位文学研究者，乐于帮助别人。"
                ),
                ExpertPhoto(
                    "Jane",
                    AppR.drawable.avatar_writer_2,
                    AppR.drawable.home_ic_writer_2,
                    "你是一位文学研究者，乐于帮助别人。"
                ),
            ),
            0,
            AppR.drawable.home_bg_writer,
            AppR.drawable.home_bg_mask_writer,
            listOf(
                R.string.p753,
                R.string.p754,
                R.string.p755,
                R.string.p756,
                R.string.p757,
                R.string.p758,
                R.string.p759,
                R.string.p760,
                R.string.p761,
                R.string.p762,
            )
        )

    /**
     * Numbered 4 and written with its first two arguments on separate lines, but the argument
     * order matches the others: 4, then 0, two strings, two photos, 0, two drawables, then the ten
     * strings.
     */
    val coder =
        ExpertBean(
            4,
            0,
            R.string.p666,
            R.string.p816,
            listOf(
                ExpertPhoto(
                    "Adam",
                    AppR.drawable.avatar_coder_1,
                    AppR.drawable.home_ic_coder_1,
                    "你是一位资深软件开发工程师，乐于帮助向你提问题的人。"
                ),
                ExpertPhoto(
                    "Zoe",
                    AppR.drawable.avatar_coder_2,
                    AppR.drawable.home_ic_coder_2,
                    "你是一位资深软件开发工程师，乐于帮助向你提问题的人。"
                ),
            ),
            0,
            AppR.drawable.home_bg_coder,
            AppR.drawable.home_bg_mask_coder,
            listOf(
                R.string.p763,
                R.string.p764,
                R.string.p765,
                R.string.p766,
                R.string.p767,
                R.string.p768,
                R.string.p769,
                R.string.p770,
                R.string.p771,
                R.string.p772,
            )
        )

    /**
     * Numbered 5 with first string p670, which skips p668 already used by the psychologist; its
     * list is p773 to p782 and its second string is p817.
     */
    val travelMaster =
        ExpertBean(
            5, 0,
            R.string.p670,
            R.string.p817,
            listOf(
                ExpertPhoto(
                    "Amelia",
                    AppR.drawable.avatar_travelmaster_1,
                    AppR.drawable.home_ic_travelmaster_1,
                    "你是一位经验丰富的旅行家，你乐于给人设计旅行攻略。"
                ),
                ExpertPhoto(
                    "Marco",
                    AppR.drawable.avatar_travelmaster_2,
                    AppR.drawable.home_ic_travelmaster_2,
                    "你是一位经验丰富的旅行家，你乐于给人设计旅行攻略。"
                ),
            ),
            0,
            AppR.drawable.home_bg_travelmaster,
            AppR.drawable.home_bg_mask_travelmaster,
            listOf(
                R.string.p773,
                R.string.p774,
                R.string.p775,
                R.string.p776,
                R.string.p777,
                R.string.p778,
                R.string.p779,
                R.string.p780,
                R.string.p781,
                R.string.p782,
            )
        )

    /**
     * Numbered 6; its two photo entries use the fitness drawables with suffixes _1 and _2, the
     * same pairing every expert follows for its avatar_ and home_ic_ drawables, and its list is
     * p783 to p792.
     */
    val fitnessCoach =
        ExpertBean(
            6, 0,
            R.string.p672,
            R.string.p818,
            listOf(
                ExpertPhoto(
                    "Niamh",
                    AppR.drawable.avatar_fitness_1,
                    AppR.drawable.home_ic_fitness_1,
                    "你是我的私人健身教练，你非常乐于助人，你需要制定最适合我个人的健身方案。"
                ),
                ExpertPhoto(
                    "Max",
                    AppR.drawable.avatar_fitness_2,
                    AppR.drawable.home_ic_fitness_2,
                    "你是我的私人健身教练，你非常乐于助人，你需要制定最适合我个人的健身方案。"
                ),
            ),
            0,
            AppR.drawable.home_bg_fitness,
            AppR.drawable.home_bg_mask_fitness,
            listOf(
                R.string.p783,
                R.string.p784,
                R.string.p785,
                R.string.p786,
                R.string.p787,
                R.string.p788,
                R.string.p789,
                R.string.p790,
                R.string.p791,
                R.string.p792,
            )
        )

    /**
     * Numbered 7 with list p793 to p802; adding or reordering experts also means updating the
     * experts getter below, which names each property by hand rather than collecting them.
     */
    val languageTutor =
        ExpertBean(
            7, 0,
            R.string.p674,
            R.string.p819,
            listOf(
                ExpertPhoto(
                    "Charlotte",
                    AppR.drawable.avatar_language_1,
                    AppR.drawable.home_ic_language_1,
                    "你是一名精通世界各国语言的语言专家，你非常乐于助人，能为我完成任何翻译工作，包括检查拼写、语法或改进表达方式。"
                ),
                ExpertPhoto(
                    "Ethan",
                    AppR.drawable.avatar_language_2,
                    AppR.drawable.home_ic_language_2,
                    "你是一名精通世界各国语言的语言专家，你非常乐于助人，能为我完成任何翻译工作，包括检查拼写、语法或改进表达方式。"
                ),
            ),
            0,
            AppR.drawable.home_bg_language,
            AppR.drawable.home_bg_mask_language,
            listOf(
                R.string.p793,
                R.string.p794,
                R.string.p795,
                R.string.p796,
                R.string.p797,
                R.string.p798,
                R.string.p799,
                R.string.p800,
                R.string.p801,
                R.string.p802,
            )
        )

    /**
     * Last expert, numbered 8, whose list p803 to p812 ends the block of strings and whose second
     * string p820 ends the p813 to p820 run; it is also the final element of experts.
     */
    val lifeCoach =
        ExpertBean(
            8, 0,
            R.string.p676,
            R.string.p820,
            listOf(
                ExpertPhoto(
                    "Grace",
                    AppR.drawable.avatar_lifemaster_1,
                    AppR.drawable.home_ic_lifemaster_1,
                    "你是热爱生活的人，精通各类生活技巧，同时你是一个情商很高的人，懂得如何照顾需要你帮助的人。"
                ),
                ExpertPhoto(
                    "Oliver",
                    AppR.drawable.avatar_lifemaster_2,
                    AppR.drawable.home_ic_lifemaster_2,
                    "你是热爱生活的人，精通各类生活技巧，同时你是一个情商很高的人，懂得如何照顾需要你帮助的人。"
                ),
            ),
            0,
            AppR.drawable.home_bg_lifemaster,
            AppR.drawable.home_bg_mask_lifemaster,
            listOf(
                R.string.p803,
                R.string.p804,
                R.string.p805,
                R.string.p806,
                R.string.p807,
                R.string.p808,
                R.string.p809,
                R.string.p810,
                R.string.p811,
                R.string.p812,
            )
        )

    // Builds a fresh list on every access
    val experts: List<ExpertBean>
        get() = listOf(
            psychologist,
            legalAdvisor,
            writer,
            coder,
            travelMaster,
            fitnessCoach,
            languageTutor,
            lifeCoach,
        )
}
